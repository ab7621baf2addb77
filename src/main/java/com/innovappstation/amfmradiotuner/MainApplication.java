/*
 * The application entry point. On process start it builds a PerfInitializer from a fresh CoreApp,
 * a timestamp taken now, and the main-thread executor, and does not keep the instance.
 */
package com.innovappstation.amfmradiotuner;

import android.app.Application;

import app.startup.PerfInitializer;

import appcore.CoreApp;
import appcore.StartupTimestamp;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        new PerfInitializer(new CoreApp(this), new StartupTimestamp(), getMainExecutor());
    }
}
