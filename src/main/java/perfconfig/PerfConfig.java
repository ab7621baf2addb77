/*
 * Holds the global monitoring logger, tagged "FirebasePerformance", and a singleton whose
 * DeviceCache keeps a context that callers set. Messages sent through logSettings are dropped
 * until something sets its logcatEnabled flag.
 */
package perfconfig;

import android.content.Context;

import logging.Logger;

public final class PerfConfig {
    public static final Logger logSettings = new Logger("FirebasePerformance");
    private static final PerfConfig instance = new PerfConfig();
    public final DeviceCache deviceCache = new DeviceCache();

    public static PerfConfig getInstance() {
        return instance;
    }

    public static final class DeviceCache {
        public Context context;

        public final void setContext(Context context) {
            this.context = context;
        }
    }
}
