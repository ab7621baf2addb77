/*
 * Records SystemClock.elapsedRealtime() at construction, in milliseconds since boot, so each
 * instance marks its own creation time.
 */
package appcore;

import android.os.SystemClock;

public final class StartupTimestamp {
    public final long elapsedRealtimeMs = SystemClock.elapsedRealtime();
}
