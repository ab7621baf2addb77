/*
 * Logs "Performance monitoring is running" on the first run only; later runs do nothing because
 * started stays true.
 */
package app.startup;

import perfconfig.PerfConfig;

final class ForegroundListener implements Runnable {
    private boolean started;

    @Override
    public void run() {
        if(!started) {
            started = true;
            PerfConfig.logSettings.log("Performance monitoring is running");
        }
    }
}
