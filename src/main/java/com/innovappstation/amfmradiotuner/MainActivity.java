/*
 * An empty activity that SplashActivity opens once the consent flow lets the app start.
 */
package com.innovappstation.amfmradiotuner;

import android.app.Activity;

public class MainActivity extends Activity {
}
