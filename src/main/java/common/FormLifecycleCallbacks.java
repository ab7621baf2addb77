/*
 * A lifecycle listener bound to one form and its host activity. When that exact activity instance
 * is destroyed it closes the form, which dismisses the dialog and unregisters this listener;
 * destroying any other activity is ignored.
 */
package common;

import android.app.Activity;

public final class FormLifecycleCallbacks extends ActivityCallbacks {
    private final ConsentFormImpl form;
    private final Activity activity;

    public FormLifecycleCallbacks(ConsentFormImpl form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if(destroyed == activity) {
            form.close();
        }
    }
}
