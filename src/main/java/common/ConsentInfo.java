/*
 * Opens the app-private "consent" shared preferences and holds them in a Store. Its consent_status
 * key is what ConsentServer and the tests read and write.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentInfo {
    public final Store store = new Store();

    public ConsentInfo(Context context) {
        store.preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static final class Store {
        public SharedPreferences preferences;
    }
}
