/*
 * Tracks whether the app is in the foreground by serving as the application's activity lifecycle
 * callbacks, through one eagerly created shared instance. Only started and stopped events do
 * anything: a start marks the app foreground, and a stop checks process importance and the window
 * focus of session views. A change is pushed only while observing is on, first to each session's
 * state publisher from a.a().b(), then to the optional listener.
 */
package com.iab.omid.library.adcolony.b;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

/**
 * Listens to app state changes.
 */
public class b implements Application.ActivityLifecycleCallbacks {

    @SuppressLint("StaticFieldLeak")
    private static b instance = new b();

    /**
     * Receives the inverse of background, so true means foregrounded.
     */
    private a listener;

    private boolean observing;

    public interface a {
        void a(boolean foregrounded);
    }

    private boolean background;

    private b() {

    }

    public static b a() {
        return instance;
    }

    /**
     * Repeated values are dropped, so two stops in a row publish once. While observing is off, the
     * field still changes but nobody is told.
     */
    private void updateBackground(boolean background) {
        if (this.background != background) {
            this.background = background;
            if (observing) {
                publishState();
                if (listener != null) {
                    listener.a(!background);
                }
            }
        }
    }

    private void publishState() {
        for (com.iab.omid.library.adcolony.adsession.a adSession : com.iab.omid.library.adcolony.b.a.a().b()) {
            adSession.getAdSessionStatePublisher().a(!background);
        }
    }

    /**
     * Registers only for an Application context; an Activity or any other context registers
     * nothing, and no events arrive.
     */
    public void a(@NonNull Context context) {
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
    }

    public void a(a listener) {
        this.listener = listener;
    }

    /**
     * Sets the state directly instead of through updateBackground, so sessions are told foreground
     * even when background was already false.
     */
    public void b() {
        observing = true;
        background = false;
        publishState();
    }

    /**
     * Resets without unregistering the lifecycle callbacks, so events still arrive and update
     * background.
     */
    public void c() {
        observing = false;
        background = false;
        listener = null;
    }

    @VisibleForTesting
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    ActivityManager.RunningAppProcessInfo d() {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        return appProcessInfo;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        updateBackground(false);
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // d() needs API 16, so on older releases stopping an activity never marks the app as
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Background needs both conditions. A process whose importance is
            // IMPORTANCE_FOREGROUND stays foreground, and so does one where any session view
            // passing the f() check still has window focus.
            boolean processInBackground = this.d().importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            boolean allWebviewsHaveNoFocus = true;

            for (com.iab.omid.library.adcolony.adsession.a adSession : com.iab.omid.library.adcolony.b.a.a().c()) {
                if (!adSession.f()) {
                    continue;
                }

                View view = adSession.e();
                if (view != null && view.hasWindowFocus()) {
                    allWebviewsHaveNoFocus = false;
                }
            }
            updateBackground(processInBackground && allWebviewsHaveNoFocus);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
