/*
 * Handles the result of loading a consent form for the splash activity. A load failure starts the
 * app directly. A loaded form is stored, and only when the stored status is 2 is it shown in a
 * full-screen, non-cancelable translucent dialog, with a ConsentFallback as the dismiss listener.
 * Any other status starts the app. If showing fails, the error is converted and the fallback runs
 * at once so the flow still continues.
 */
package ui.consent;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import com.innovappstation.amfmradiotuner.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import consentapi.ConsentFormError;
import consentapi.FormLoadFailureListener;
import consentapi.FormLoadSuccessListener;

import common.ConsentFailure;
import common.ConsentFormImpl;
import common.ConsentInfo;
import common.FormLifecycleCallbacks;

public final class ConsentLoadListener implements FormLoadSuccessListener, FormLoadFailureListener {
    public final SplashActivity activity;

    @Override
    public final void onFormLoadFailed(ConsentFormError error) {
        SplashActivity splash = this.activity;
        Intrinsics.checkNotNullParameter(splash, "this$0");
        splash.startApp();
    }

    @Override
    public final void onFormLoaded(ConsentFormImpl form) {
        SplashActivity splash = this.activity;
        Intrinsics.checkNotNullParameter(splash, "this$0");
        splash.consentForm = form;
        ConsentInfo consentInformation = splash.consentInformation;
        if(consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        } else {
            if(consentInformation.store.preferences.getInt("consent_status", 0) == 2) {
                ConsentFormImpl consentForm = splash.consentForm;
                if(consentForm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("consentForm");
                    throw null;
                } else {
                    ConsentFallback consentShowListener = new ConsentFallback(splash);
                    // Calling off the main thread throws instead of taking the failure path below.
                    if(Looper.myLooper() != Looper.getMainLooper()) {
                        throw new IllegalStateException("Method must be call on main thread.");
                    } else {
                        ConsentFailure error;
                        // compareAndSet lets only the first show call on a form proceed. A second
                        // call gets a failure and goes to the fallback.
                        if(!consentForm.showInvoked.compareAndSet(false, true)) {
                            error = new ConsentFailure(3, "ConsentForm#show can only be invoked once.");
                        } else {
                            // Lifecycle callbacks are registered with the application and recorded
                            // on the form, and the activity is stored, before the dialog is built.
                            FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(consentForm, splash);
                            consentForm.application.registerActivityLifecycleCallbacks(callbacks);
                            consentForm.lifecycleCallbacks.set(callbacks);
                            consentForm.activityHolder.activity = splash;
                            Dialog dialog = new Dialog(splash, android.R.style.Theme_Translucent_NoTitleBar);
                            dialog.setContentView(consentForm.formView);
                            // Because the dialog is non-cancelable, the back key cannot dismiss
                            // it.
                            dialog.setCancelable(false);
                            Window window = dialog.getWindow();
                            // A dialog with no window takes the failure path below.
                            if(window == null) {
                                error = new ConsentFailure(3, "Activity with null windows is passed in.");
                            } else {
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                // The fallback is stored as the form's dismiss listener before the
                                // dialog appears.
                                consentForm.dismissListener.set(consentShowListener);
                                dialog.show();
                                consentForm.dialog = dialog;
                                // After showing, the dialog is kept on the form and the presented
                                // event is sent. The return skips the failure handling.
                                consentForm.formView.sendEvent("UMP_messagePresented", "");
                                return;
                            }
                        }

                        // Both failure cases end here. After the error is converted, the
                        // fallback's status check decides whether the app starts.
                        error.toError();
                        consentShowListener.continueToApp();
                    }
                }
            } else {
                // Any status other than 2 skips the form.
                splash.startApp();
            }
        }
    }

    public ConsentLoadListener(SplashActivity activity) {
        this.activity = activity;
    }
}
