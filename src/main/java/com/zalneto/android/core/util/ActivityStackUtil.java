/*
 * Tracks open Activity instances in a process-wide stack, reached through the lazily created
 * getInstanse singleton, with the newest entry on top. Callers add and remove entries, and the pop
 * methods both drop entries and call finish() on them. Classes are matched by exact runtime class,
 * so a subclass never matches its parent.
 */
package com.zalneto.android.core.util;

import android.app.Activity;

import java.util.Stack;

/**
 * 存活 Activity 的栈，栈顶为最后打开的界面。
 */
public class ActivityStackUtil {
    private static ActivityStackUtil instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityStackUtil() {
    }

    public static synchronized ActivityStackUtil getInstanse() {
        if (instance == null) {
            instance = new ActivityStackUtil();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭该类的所有界面
     */
    public void popActivity(Class<?> cls) {
        // Walking from the top down means removing index i never shifts the indexes still to be
        // visited.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(cls)) {
                activityStack.remove(i);
                activity.finish();
            }
        }
    }

    /**
     * 关闭该类界面之上的所有界面，使其回到栈顶；栈中没有该类界面时不做任何事
     */
    public void popUntilActivity(Class<?> cls) {
        // Without this check, the loop below would finish every activity in the stack.
        if (getActivityByClass(cls) == null) {
            return;
        }
        // Given stack A, B, C and cls B, this finishes C and stops with B on top.
        while (!activityStack.isEmpty() && !activityStack.peek().getClass().equals(cls)) {
            activityStack.pop().finish();
        }
    }

    /**
     * 栈中最上面的该类界面，没有时返回 null
     */
    public Activity getActivityByClass(Class<?> cls) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 栈顶界面的类名，栈为空时返回 ""
     */
    public String getTopActivityName() {
        return activityStack.isEmpty() ? "" : activityStack.peek().getClass().getName();
    }

    /**
     * 关闭所有界面
     */
    public void exit() {
        while (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }
}
