package com.ixradex.utile;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens of a booking in progress, closed together once the booking is done.
 */
public class ActivityRemoveUtil {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
