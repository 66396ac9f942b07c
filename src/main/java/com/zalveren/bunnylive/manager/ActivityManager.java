/*
 * Keeps a static, synchronized registry of activities, at most one per class name. Adding an
 * activity finishes and replaces any earlier instance of the same class. removeActivity drops an
 * entry by identity, and finishAllActivity finishes and removes every entry.
 */
package com.zalveren.bunnylive.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity管理器
 */
public class ActivityManager {
    private static final List<Act> activitys = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        if (activitys.size() > 0) {
            for (Act act : activitys) {
                // Entries are matched by class name; the loop breaks right after the removal, so
                // iteration does not go on over the changed list.
                if (act.getKey().equals(activity.getClass().getName())) {
                    activitys.remove(act);
                    act.finish();
                    break;
                }
            }
        }
        activitys.add(new Act(activity));
    }

    public static synchronized void removeActivity(Activity activity) {
        if (activitys.size() == 0) return;
        for (Act act : activitys) {
            // Matched by reference, so another instance of the same class stays registered.
            if (act.getActivity() == activity) {
                activitys.remove(act);
                break;
            }
        }
    }


    public static synchronized void finishAllActivity() {
        int size = activitys.size();
        if (size == 0) return;
        // Each pass takes index 0, because each removal shifts the rest of the list forward; size
        // is read before the loop starts.
        for (int i = 0; i < size; i++) {
            Act act = activitys.get(0);
            if (act != null) {
                act.getActivity().finish();
                activitys.remove(act);
            }
        }
    }

    private static class Act {
        String key;
        Activity activity;

        public Act(Activity activity) {
            this.key = activity.getClass().getName();
            this.activity = activity;
        }

        public String getKey() {
            return key;
        }

        public Activity getActivity() {
            return activity;
        }

        public void finish() {
            activity.finish();
        }
    }

}
