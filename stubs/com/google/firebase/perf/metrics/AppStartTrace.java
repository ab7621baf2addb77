// Stand-in for the monitoring SDK's app start trace: logs the app start time.
package com.google.firebase.perf.metrics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import common.ActivityCallbacks;

import perfconfig.PerfConfig;

public final class AppStartTrace extends ActivityCallbacks {
    private static final AppStartTrace instance = new AppStartTrace();
    private Application application;
    private long startMs;
    private boolean activityCreated;

    public static AppStartTrace getInstance() {
        return instance;
    }

    public void registerActivityLifecycleCallbacks(Context context) {
        if(application == null) {
            application = (Application)context.getApplicationContext();
            application.registerActivityLifecycleCallbacks(this);
            startMs = SystemClock.elapsedRealtime();
        }
    }

    // With no activity created yet, the start counts as from the background: no trace is made.
    public void checkBackgroundStart() {
        if(!activityCreated) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityCreated = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        application.unregisterActivityLifecycleCallbacks(this);
        PerfConfig.logSettings.log("App start time: " + (SystemClock.elapsedRealtime() - startMs) + " ms");
    }
}
