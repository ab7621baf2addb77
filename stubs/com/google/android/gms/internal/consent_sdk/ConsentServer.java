// Stand-in for the ad consent server: a consent update, and a form that is one button giving consent.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.util.Log;
import android.widget.Button;

import common.ConsentFailure;
import common.ConsentFormImpl;
import common.ConsentInfo;
import common.MainThread;

import consentapi.FormLoadFailureListener;
import consentapi.FormLoadSuccessListener;

import ui.consent.ConsentFallback;

public final class ConsentServer {
    public static void requestConsentUpdate(ConsentInfo info) {
        if(!info.store.preferences.contains("consent_status")) {
            info.store.preferences.edit().putInt("consent_status", 2).apply();
        }
    }

    public static void loadForm(Activity activity, FormLoadSuccessListener onLoaded, FormLoadFailureListener onFailed) {
        ConnectivityManager connectivity = activity.getApplicationContext().getSystemService(ConnectivityManager.class);
        MainThread.handler.post(() -> {
            if(connectivity.getActiveNetwork() == null) {
                onFailed.onFormLoadFailed(new ConsentFailure(2, "No network.").toError());
            } else {
                onLoaded.onFormLoaded(new ConsentFormImpl(activity));
            }
        });
    }

    public static final class FormView extends Button {
        public FormView(Activity activity, ConsentFormImpl form) {
            super(activity);
            setText("Agree");
            setOnClickListener(view -> {
                new ConsentInfo(activity).store.preferences.edit().putInt("consent_status", 3).apply();
                form.close();
                ConsentFallback dismissListener = form.dismissListener.getAndSet(null);
                if(dismissListener != null) {
                    dismissListener.continueToApp();
                }
            });
        }

        public void sendEvent(String event, String args) {
            Log.d("ConsentForm", event + " " + args);
        }
    }
}
