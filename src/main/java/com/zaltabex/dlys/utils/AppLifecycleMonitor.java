package com.zaltabex.dlys.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

import app.context.AppContext;

/**
 * Tells its listener when the app goes to the background (its last started screen stops) and comes back
 * to the front (a screen starts again). It follows the screens that start after its first use.
 */
public class AppLifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    private static AppLifecycleMonitor instance;

    private final Set<Activity> started = new HashSet<>();
    private AppLifecycleListener listener;
    private boolean inBackground;

    public interface AppLifecycleListener {
        void onBack();

        void onFront();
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
        started.add(activity);
        if (inBackground) {
            inBackground = false;
            if (listener != null) listener.onFront();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started.remove(activity) && started.isEmpty() && !activity.isChangingConfigurations()) {
            inBackground = true;
            if (listener != null) listener.onBack();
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
