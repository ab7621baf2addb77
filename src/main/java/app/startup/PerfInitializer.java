/*
 * Sets up performance monitoring for the app in a single constructor. It checks the app is not
 * deleted, copies the logcat setting into the shared config and gives the device cache the
 * application context. It then hooks the shared app-state tracker into activity lifecycle events
 * and adds a foreground listener. App-start tracing is set up only when a startup timestamp is
 * given, and gauge collection through the session manager starts last.
 */
package app.startup;

import android.app.Application;
import android.content.Context;

import perfutil.PerfUtils;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

import appcore.CoreApp;
import appcore.StartupTimestamp;

import tasks.IndexedRunnable;

import perfconfig.PerfConfig;
import appstate.AppStateTracker;

public final class PerfInitializer {
    public PerfInitializer(CoreApp app, StartupTimestamp startupTime, Executor executor) {
        app.checkNotDeleted();
        Context context = app.applicationContext;
        PerfConfig config = PerfConfig.getInstance();
        boolean logcatEnabled = PerfUtils.isLogcatEnabled(context);
        PerfConfig.logSettings.logcatEnabled = logcatEnabled;
        config.deviceCache.setContext(context);
        AppStateTracker tracker = AppStateTracker.getInstance();
        // The lock makes concurrent constructions register the callbacks at most once. The flag is
        // set only after registration succeeds, so a context that is not an Application leaves it
        // false for a later attempt.
        synchronized(tracker) {
            if(!tracker.callbacksRegistered) {
                Context applicationContext = context.getApplicationContext();
                if(applicationContext instanceof Application) {
                    ((Application)applicationContext).registerActivityLifecycleCallbacks(tracker);
                    tracker.callbacksRegistered = true;
                }
            }
        }

        tracker.registerListener(new ForegroundListener());
        // With a null timestamp no app-start trace is created. Otherwise the trace registers its
        // lifecycle callbacks first, and then the executor runs the indexed task on it.
        if(startupTime != null) {
            AppStartTrace trace = AppStartTrace.getInstance();
            trace.registerActivityLifecycleCallbacks(context);
            executor.execute(new IndexedRunnable(trace, 5));
        }

        SessionManager.getInstance().initializeGaugeCollection();
    }
}
