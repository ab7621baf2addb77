/*
 * Holds the application context and a public deleted flag. checkNotDeleted throws
 * IllegalStateException once deleted is true, and does nothing before that.
 */
package appcore;

import android.content.Context;

public final class CoreApp {
    public final Context applicationContext;
    public boolean deleted;

    public CoreApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public final void checkNotDeleted() {
        if(deleted) {
            throw new IllegalStateException("CoreApp was deleted");
        }
    }
}
