// Stand-in for the monitoring SDK's session manager: logs one memory gauge.
package com.google.firebase.perf.session;

import perfconfig.PerfConfig;

public final class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }

    public void initializeGaugeCollection() {
        Runtime runtime = Runtime.getRuntime();
        PerfConfig.logSettings.log("Memory gauge: used heap " + (runtime.totalMemory() - runtime.freeMemory()) / 1024 + " kB");
    }
}
