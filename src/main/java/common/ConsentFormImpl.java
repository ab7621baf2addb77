/*
 * The state of one consent form: the FormView button, the dialog showing it, the lifecycle
 * callbacks registered while it is shown, the host activity, and the listener to continue with
 * after dismissal. close ties the two ways out together: FormView's Agree click and
 * FormLifecycleCallbacks reacting to the host being destroyed both end there.
 */
package common;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import com.google.android.gms.internal.consent_sdk.ConsentServer;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import ui.consent.ConsentFallback;

public final class ConsentFormImpl {
    public final Application application;
    public final ConsentServer.FormView formView;
    public final AtomicBoolean showInvoked = new AtomicBoolean();
    /**
     * Atomic so that close can take and clear the registration in one getAndSet step.
     */
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityHolder activityHolder = new ActivityHolder();
    public final AtomicReference<ConsentFallback> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    public ConsentFormImpl(Activity activity) {
        this.application = activity.getApplication();
        this.formView = new ConsentServer.FormView(activity, this);
    }

    /**
     * Precondition: dialog must already be set, since close dereferences it without a check.
     */
    public final void close() {
        dialog.dismiss();
        // getAndSet(null) passes the current callbacks to unregister and clears the slot at the
        // same time, so the same registration is not handed over by a second close.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks.getAndSet(null));
        activityHolder.activity = null;
    }

    public static final class ActivityHolder {
        public Activity activity;
    }
}
