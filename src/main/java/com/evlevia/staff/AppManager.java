/*
 * A lazily created single registry of Activity objects. Screens call addActivity when they start,
 * and AppExit finishes every one still open, empties the registry and asks the system to end the
 * package's background processes.
 */
package com.evlevia.staff;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.Stack;

/**
 * Keeps the screens that registered themselves, so that logging out can close them all at once.
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    /**
     * The method is synchronized so that two threads asking at once cannot each create an
     * instance.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Destroyed screens are dropped first, so the stack holds no dead Activity references; the
        // same Activity added twice is kept twice.
        for (Iterator<Activity> it = activityStack.iterator(); it.hasNext(); ) {
            if (it.next().isDestroyed()) {
                it.remove();
            }
        }
        activityStack.add(activity);
    }

    /**
     * Finishes every registered screen that is still open and ends the app's background work.
     */
    public void AppExit(Context context) {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.killBackgroundProcesses(context.getPackageName());
    }
}
