/*
 * Reads the boolean manifest meta-data key firebase_performance_logcat_enabled for this app. It
 * returns false when the app has no meta-data, the key is absent, or the package lookup fails.
 */
package perfutil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class PerfUtils {
    public static boolean isLogcatEnabled(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData != null && metaData.getBoolean("firebase_performance_logcat_enabled", false);
        } catch(PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
