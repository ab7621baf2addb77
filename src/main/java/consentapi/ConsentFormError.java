/*
 * An immutable error code and message, passed to FormLoadFailureListener when a consent form fails
 * to load.
 */
package consentapi;

public final class ConsentFormError {
    public final int code;
    public final String message;

    public ConsentFormError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
