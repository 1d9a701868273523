/*
 * Turns activity start and stop callbacks into front and back events for one listener. The first
 * getInstance call creates the single instance and registers it with the application. From then on
 * a set tracks activities between start and stop: onFront fires when the set goes from empty to
 * one, and onBack fires when it empties again.
 */
package com.zaltabex.dlys.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

import app.context.AppContext;

/**
 * Tells its listener when the app goes to the background (no activity started) and when it comes
 * back to the front. It counts the activities started after it was first asked for.
 */
public class AppLifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    private static AppLifecycleMonitor instance;
    private final Set<Activity> started = new HashSet<>();
    private AppLifecycleListener listener;

    public interface AppLifecycleListener {
        void onBack();

        void onFront();
    }

    private AppLifecycleMonitor() {
    }

    public static synchronized AppLifecycleMonitor getInstance() {
        if (instance == null) {
            instance = new AppLifecycleMonitor();
            AppContext.getApplication().registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void setListener(AppLifecycleListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: A starts, set size 1, onFront; B starts, size 2, nothing; A stops, size 1; B
        // stops, empty, onBack.
        if (started.add(activity) && started.size() == 1 && listener != null) {
            listener.onFront();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // remove is false for an activity started before registration, so its stop fires nothing
        // and leaves the count alone.
        if (started.remove(activity) && started.isEmpty() && listener != null) {
            listener.onBack();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
