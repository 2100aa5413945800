// Stand-in for the maker's com.wangjing.utilslibrary.ActivityStackUtils (activity stack kept from lifecycle callbacks).
package com.wangjing.utilslibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityStackUtils {
    private static final List<Activity> stack = new ArrayList<>();
    private static Application application;

    public static void init(Application app) {
        application = app;
        stack.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle b) { stack.add(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) {
                // the resumed activity is the top one
                stack.remove(activity);
                stack.add(activity);
            }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle b) { }
            @Override public void onActivityDestroyed(Activity activity) { stack.remove(activity); }
        });
    }

    /** The running application (ActivityThread's), also before init(). */
    public static Context getContext() {
        try {
            Application current = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (current != null) return current;
        } catch (Exception ignored) {
        }
        return application;
    }

    public static Application getApplication() {
        return (Application) getContext();
    }

    public static Activity getTopActivity() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (!stack.get(i).isFinishing()) return stack.get(i);
        }
        return null;
    }

    /** The running (not finishing) activity of class cls nearest the top, or null. */
    public static Activity getActivity(Class<?> cls) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass() == cls && !stack.get(i).isFinishing()) return stack.get(i);
        }
        return null;
    }

    public static int getStackSize() {
        return stack.size();
    }

    /** Finishes every activity above the nearest one of class cls (none when cls is not open). */
    public static void popTo(Class<?> cls) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).getClass() == cls) {
                for (Activity a : new ArrayList<>(stack.subList(i + 1, stack.size()))) a.finish();
                return;
            }
        }
    }

    public static int getActivityCount() {
        return stack.size();
    }

    public static boolean isActivityInStack(Class<?> cls) {
        for (Activity a : stack) {
            if (a.getClass() == cls && !a.isFinishing()) return true;
        }
        return false;
    }

    public static void finishActivity(Class<?> cls) {
        for (Activity a : new ArrayList<>(stack)) {
            if (a.getClass() == cls) a.finish();
        }
    }

    public static void finishAllActivity() {
        for (Activity a : new ArrayList<>(stack)) a.finish();
    }

    /** Whether a screen opened from a link should lead to the main screen when it closes: the main screen is not open. */
    public static boolean shouldReturnToMain() {
        for (Activity activity : stack) {
            if (activity.getClass().getSimpleName().equals("MainTabActivity")) return false;
        }
        return true;
    }
}
