/*
 * A process-wide singleton lifecycle listener that counts started minus stopped activities. Each
 * time that count rises from zero, meaning the app has come to the foreground, it runs every
 * registered listener in registration order. Listeners registered later are not called for a
 * foreground entry that has already happened.
 */
package appstate;

import android.app.Activity;

import common.ActivityCallbacks;

import java.util.List;
import java.util.ArrayList;

public final class AppStateTracker extends ActivityCallbacks {
    private static final AppStateTracker instance = new AppStateTracker();
    public boolean callbacksRegistered;
    private final List<Runnable> listeners = new ArrayList<>();
    private int startedActivities;

    public static AppStateTracker getInstance() {
        return instance;
    }

    public final void registerListener(Runnable listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old count. The first start goes from 0 to 1 and fires the
        // listeners, and a second activity starting at 1 does not. Once every activity has stopped
        // and the count is back at 0, the next start fires them again.
        if(startedActivities++ == 0) {
            for(Runnable listener : listeners) {
                listener.run();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        --startedActivities;
    }
}
