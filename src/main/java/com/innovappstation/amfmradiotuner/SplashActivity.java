/*
 * The launch activity, which gathers consent before opening MainActivity. onCreate wraps the
 * consent shared preferences in ConsentInfo and asks ConsentServer to update the consent status.
 * It then requests the form, with one ConsentLoadListener serving as both the success and the
 * failure listener. startApp opens MainActivity in a fresh task and finishes the splash, while
 * onConsentFlowFinished only finishes it.
 */
package com.innovappstation.amfmradiotuner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.internal.consent_sdk.ConsentServer;

import common.ConsentFormImpl;
import common.ConsentInfo;

import ui.consent.ConsentLoadListener;

public class SplashActivity extends Activity {
    /**
     * NEW_TASK with CLEAR_TASK clears the existing task, so MainActivity becomes its root and Back
     * cannot return to the splash.
     */
    public static final int FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
    public ConsentInfo consentInformation;
    /**
     * Nothing in this class assigns it; the tests expect it to hold the shown form once loading
     * has run.
     */
    public ConsentFormImpl consentForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        consentInformation = new ConsentInfo(this);
        ConsentServer.requestConsentUpdate(consentInformation);
        ConsentLoadListener listener = new ConsentLoadListener(this);
        ConsentServer.loadForm(this, listener, listener);
    }

    public void startApp() {
        startActivity(new Intent(this, MainActivity.class).setFlags(FLAGS));
        finish();
    }

    public void onConsentFlowFinished() {
        finish();
    }
}
