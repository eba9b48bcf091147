package com.ixradex.utile;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens a change of account closes (after a password change the user logs in again).
 */
public class MyActivitGuanLi {
    private static final MyActivitGuanLi instance = new MyActivitGuanLi();
    private final List<Activity> activities = new ArrayList<>();

    public static MyActivitGuanLi getInstance() {
        return instance;
    }

    public void pushOneActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
