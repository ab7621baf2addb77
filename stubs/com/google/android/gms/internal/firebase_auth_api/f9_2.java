// Stand-in for an outside library's parameter and property checks.
package com.google.android.gms.internal.firebase_auth_api;

public final class f9_2 {
    public static void l(Object value, String name) {
        if(value == null) {
            throw new NullPointerException(name + " is null");
        }
    }

    public static void D(String name) {
        throw new IllegalStateException(name + " was never set");
    }
}
