/*
 * An info-level logcat logger under a fixed tag that drops every message until logcatEnabled is
 * set to true.
 */
package logging;

import android.util.Log;

public final class Logger {
    public boolean logcatEnabled;
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public final void log(String message) {
        if(logcatEnabled) {
            Log.i(tag, message);
        }
    }
}
