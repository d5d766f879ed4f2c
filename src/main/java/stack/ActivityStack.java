/*
 * Keeps every activity from creation to destruction in one synchronized list, ordered by when it
 * last resumed, with the newest at the end. getInstance creates the singleton and hooks it into
 * the Application's lifecycle callbacks. Activities created earlier can be added with register.
 * Callers use getTopActivity to find the front screen and finishAll to close them all.
 */
package stack;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import context.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, in the order they came to the front, kept through the
 * Application's activity lifecycle callbacks.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    /**
     * The instance is created lazily under getInstance's class lock.
     */
    public static ActivityStack instance;

    /**
     * Ordered from oldest to front. onActivityResumed moves an entry to the end, and
     * onActivityDestroyed removes it.
     */
    public final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
            Context context = AppContext.getContext();
            // The callbacks are registered only when an Application is found, directly or through
            // the application context. With a null context, the list changes only through register
            // and moveToTop.
            if (context instanceof Application) {
                ((Application) context).registerActivityLifecycleCallbacks(instance);
            } else if (context != null && context.getApplicationContext() instanceof Application) {
                ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(instance);
            }
        }
        return instance;
    }

    /**
     * Adds an activity that was created before the callbacks were registered.
     */
    public synchronized void register(Activity activity) {
        // Duplicates are ignored. A newly registered activity goes to the end, as if it had just
        // resumed.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * The activity most recently brought to the front that is still open, or null.
     */
    public synchronized Activity getTopActivity() {
        // Scans from the front backwards, skipping activities that are finishing.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        // When every entry is finishing, the frontmost one is returned anyway. null is returned
        // only for an empty list.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public synchronized void finishAll() {
        // Iterates over a copy, because finish() can trigger callbacks that change the list.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public synchronized void moveToTop(Activity activity) {
        // Removing first keeps one entry per activity. An activity not yet in the list is simply
        // appended.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Held from creation (finishAll reaches it) but on top only once resumed, so a screen
        // asking in onCreate whether it is on top sees the screen below it.
        if (!activities.contains(activity)) {
            activities.add(0, activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // This call is not synchronized itself. moveToTop takes the lock.
        moveToTop(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Destroyed activities leave the list here. A finishing activity stays in the list until
        // this point.
        activities.remove(activity);
    }
}
