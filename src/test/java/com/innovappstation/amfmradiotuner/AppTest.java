/*
 * Robolectric tests of the launch path: MainApplication starting monitoring, and SplashActivity
 * gathering consent before opening MainActivity. The helpers launch the splash through the
 * package's launch intent, and check whether it finished and opened MainActivity. A third helper
 * re-runs PerfInitializer and collects the FirebasePerformance log lines.
 */
package com.innovappstation.amfmradiotuner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import app.startup.PerfInitializer;
import appcore.CoreApp;
import appcore.StartupTimestamp;
import appstate.AppStateTracker;
import common.ConsentFormImpl;
import common.ConsentInfo;
import java.util.*;
import java.util.concurrent.Executors;
import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import ui.consent.ConsentLoadListener;

// appLaunch... runs first: monitoring registers on a process's first Application only.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These are the same preferences the splash writes. A status of 2 is stored when no status
     * exists yet, and 3 is stored when Agree is clicked.
     */
    private final SharedPreferences preferences = new ConsentInfo(app).store.preferences;

    private ActivityController<SplashActivity> launch() {
        // setup() runs the activity through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    }

    private static boolean openedMain(SplashActivity splash) {
        // filterEquals compares action, data, type, component and categories, but not extras or
        // flags. getNextStartedActivity removes the intent it returns, so call this at most once
        // per started activity.
        return splash.isFinishing() && new Intent(splash, MainActivity.class).filterEquals(shadowOf(splash).getNextStartedActivity());
    }

    private String initializeAgainAndReadLog() {
        // Builds a second initializer on the already running app; the test expects this to log,
        // but not to register the tracker again.
        new PerfInitializer(new CoreApp(app), new StartupTimestamp(), app.getMainExecutor());
        String log = "";
        // Returns every FirebasePerformance line logged since the last ShadowLog.clear, not just
        // the lines from this call.
        for(ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebasePerformance")) {
            log += item.msg + "\n";
        }
        return log;
    }

    @Test
    public void appLaunchStartsMonitoringOnceAndLogsOnlyWhenEnabled() {
        ShadowLog.stream = System.out;
        assertTrue(app instanceof MainApplication);
        assertEquals(SplashActivity.class.getName(), launch().getIntent().getComponent().getClassName());
        // Reads Application's private list of lifecycle callbacks by reflection, so registrations
        // can be counted directly.
        List<Object> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        assertEquals(1, Collections.frequency(callbacks, AppStateTracker.getInstance()));
        int registered = callbacks.size();
        // Expected order: a gauge and the running message from startup, the start time on resume,
        // then one gauge from the second initialization, with no second running message.
        assertTrue(initializeAgainAndReadLog().matches("Memory gauge: used heap \\d+ kB\nPerformance monitoring is running\nApp start time: \\d+ ms\nMemory gauge: used heap \\d+ kB\n"));
        // A second initialization must not add any lifecycle callbacks.
        assertEquals(registered, callbacks.size());

        // Turns the manifest flag that PerfUtils reads off, so a fresh initialization is expected
        // to log nothing.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putBoolean("firebase_performance_logcat_enabled", false);
        // Drops earlier lines so that the next read sees only what the new initialization logs.
        ShadowLog.clear();
        assertEquals("", initializeAgainAndReadLog());
    }

    @Test
    public void consentIsGatheredBeforeTheAppStarts() {
        SplashActivity splash = launch().get();
        ConsentFormImpl form = splash.consentForm;
        // Before any click, the dialog is up, cannot be cancelled by Back or an outside tap, and
        // MainActivity has not been opened.
        assertTrue(form.dialog.isShowing() && !shadowOf(form.dialog).isCancelable() && !openedMain(splash));
        // Simulates tapping Agree, which stores status 3, closes the form and continues to the
        // app.
        form.formView.performClick();
        assertEquals(3, preferences.getInt("consent_status", 0));
        assertTrue(!form.dialog.isShowing() && openedMain(splash));
        // A relaunch with status 3 opens MainActivity without showing a form, so only one dialog
        // has ever been shown.
        assertTrue(openedMain(launch().get()));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void consentNotLoadedWithoutNetworkStartsTheAppAtOnce() {
        // Seeds status 2, so that finding the same value afterwards shows that no consent was
        // recorded.
        preferences.edit().putInt("consent_status", 2).commit();
        // With no active network the form fails to load, and the splash is expected to open
        // MainActivity at once.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertTrue(openedMain(launch().get()));
        assertEquals(2, preferences.getInt("consent_status", 0));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void consentFormThatFailsToShowFinishesTheSplashAlone() throws Exception {
        var controller = launch();
        SplashActivity splash = controller.get();
        ConsentFormImpl shown = splash.consentForm, other = new ConsentFormImpl(splash);
        ConsentLoadListener listener = new ConsentLoadListener(splash);
        // Delivering a form from a background thread must throw IllegalStateException. get()
        // rethrows any assertion failure from the executor as an ExecutionException, which fails
        // the test.
        Executors.newSingleThreadExecutor().submit(() -> assertThrows(IllegalStateException.class, () -> listener.onFormLoaded(other))).get();
        // When the already shown form is delivered on the main thread, the splash should finish
        // without opening MainActivity, and the dialog should stay up.
        listener.onFormLoaded(shown);
        assertTrue(splash.isFinishing() && !openedMain(splash) && shown.dialog.isShowing());
        // Destroying the host activity is expected to dismiss the dialog, through
        // FormLifecycleCallbacks closing the form.
        controller.destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
