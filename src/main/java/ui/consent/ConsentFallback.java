/*
 * Finishes the consent step for the splash activity. It starts the app when the stored consent
 * status is 3 and in every case then reports that the consent flow has finished.
 */
package ui.consent;

import com.innovappstation.amfmradiotuner.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import common.ConsentInfo;

public final class ConsentFallback {
    public final SplashActivity activity;

    public final void continueToApp() {
        SplashActivity splash = this.activity;
        Intrinsics.checkNotNullParameter(splash, "this$0");
        ConsentInfo consentInformation = splash.consentInformation;
        // An unset consentInformation means the property was read before it was assigned, so an
        // exception is thrown.
        if(consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        } else {
            if(consentInformation.store.preferences.getInt("consent_status", 0) == 3) {
                splash.startApp();
            }

            // Runs whether or not the app was started above.
            splash.onConsentFlowFinished();
        }
    }

    public ConsentFallback(SplashActivity activity) {
        this.activity = activity;
    }
}
