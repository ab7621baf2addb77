/*
 * A callback invoked with a ConsentFormError when loading a consent form fails.
 */
package consentapi;

public interface FormLoadFailureListener {
    void onFormLoadFailed(ConsentFormError error);
}
