/*
 * A callback that receives the loaded ConsentFormImpl when a consent form finishes loading.
 */
package consentapi;

import common.ConsentFormImpl;

public interface FormLoadSuccessListener {
    void onFormLoaded(ConsentFormImpl form);
}
