/*
 * Tracks the app's activities from creation to destruction and decides, as each one is created,
 * whether it may start at all. It keeps an oldest-first list of live activities, the most recently
 * created or resumed one, and a counter of resumes minus pauses. onActivityCreated does most of
 * the work: a splash opened by a VIEW link may jump straight into a room, a second splash over a
 * running task is closed, and creating login or home finishes every tracked activity. It shares
 * the static AppHolder.isKilled flag, which only a splash clears; any other first activity
 * triggers a restart.
 */
package com.zalveren.bunnylive;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.ui.activity.HomeActivity;
import com.zalveren.bunnylive.ui.activity.LoginActivity;
import com.zalveren.bunnylive.ui.activity.RoomActivity;
import com.zalveren.bunnylive.ui.activity.SplashActivity;
import com.zalveren.bunnylive.util.AppUtil;

import java.util.ArrayList;

class ActivityLifeCallback implements Application.ActivityLifecycleCallbacks {

    /**
     * Up on every resume and down on every pause, so isFront is true only while some activity sits
     * between onResume and onPause.
     */
    private int frontActivityCount;
    private Activity mCurrentActivity;
    /**
     * Oldest first. Entries leave through onActivityDestroyed or the clear methods, whichever runs
     * first.
     */
    private ArrayList<Activity> mActivityList;

    ActivityLifeCallback() {
        mActivityList = new ArrayList<>();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
        if (activity instanceof SplashActivity) {
            Intent intent = activity.getIntent();
            // A link that opens a room returns before the splash is added to the list, so the room
            // is the first tracked activity.
            if (Intent.ACTION_VIEW.equals(intent.getAction()) && handleEnterRoom(activity, intent)) {
                activity.finish();
                return;
            }

            // Tracked activities plus a non-root splash mean the task is already running, so the
            // extra splash is discarded.
            if (mActivityList.size() != 0 && !activity.isTaskRoot()) {
                activity.finish();
                return;
            }

            AppHolder.isKilled = false;
        }

        if (AppHolder.isKilled) {
            AppUtil.restartApp(activity);
            return;
        }

        if (activity instanceof LoginActivity || activity instanceof HomeActivity) {
            if (activity instanceof LoginActivity) {
                NotificationManager notificationManager = (NotificationManager) activity
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null)
                    notificationManager.cancelAll();
            }
            // The new activity is added after this clear, so the list ends holding only the login
            // or home screen.
            clearTask();
        }

        mCurrentActivity = activity;
        // Re-creation callbacks for an instance already present must not add a duplicate.
        if (mActivityList.contains(activity))
            return;
        mActivityList.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        ++frontActivityCount;
        if (mCurrentActivity == activity)
            return;
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        --frontActivityCount;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        mActivityList.remove(activity);
    }

    Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * Finishes the first RoomActivity and everything opened after it, walking from the end so that
     * removal by index never shifts unvisited entries. Example: [Home, Room, Gift] gives index 1;
     * Gift then Room are removed, and Home stays. With no RoomActivity the list is untouched.
     */
    void clearRoomActivityTask() {
        int index = -1;
        for (int i = 0; i < mActivityList.size(); i++) {
            if (mActivityList.get(i) instanceof RoomActivity) {
                index = i;
                break;
            }
        }

        if (index == -1)
            return;

        for (int i = mActivityList.size() - 1; i >= index; i--) {
            Activity activity = mActivityList.remove(i);
            if (activity != null)
                activity.finish();
        }
    }

    /**
     * Same cut as clearRoomActivityTask, but from the first LoginActivity onward.
     */
    void clearLoginActivityTask() {
        int index = -1;
        for (int i = 0; i < mActivityList.size(); i++) {
            if (mActivityList.get(i) instanceof LoginActivity) {
                index = i;
                break;
            }
        }

        if (index == -1)
            return;

        for (int i = mActivityList.size() - 1; i >= index; i--) {
            Activity activity = mActivityList.remove(i);
            if (activity != null)
                activity.finish();
        }
    }

    /**
     * Each activity is removed before finish, so the later onActivityDestroyed finds nothing left
     * to remove.
     */
    void clearTask() {
        while (mActivityList.size() > 0) {
            Activity activity = mActivityList.remove(0);
            if (activity != null)
                activity.finish();
        }
    }

    /**
     * A missing or non-numeric roomId, serviceId or userIdx makes Integer.valueOf throw
     * NumberFormatException. That case returns false, and the splash then carries on normally.
     */
    private boolean handleEnterRoom(Activity activity, Intent intent) {
        Uri data = intent.getData();
        if (data == null || !User.get().isLogin()
        ) {
            return false;
        }

        try {
            Anchor anchor = new Anchor();
            anchor.setRoomId(Integer.valueOf(data.getQueryParameter("roomId")));
            anchor.setServerId(Integer.valueOf(data.getQueryParameter("serviceId")));
            anchor.setUserIdx(Integer.valueOf(data.getQueryParameter("userIdx")));

            // Values that Anchor.isLegal rejects launch nothing.
            if (!anchor.isLegal())
                return false;

            activity.startActivity(RoomActivity.getIntent(activity, anchor));
            return true;

        } catch (NumberFormatException e) {
            return false;
        }
    }

    public boolean isFront() {
        return frontActivityCount > 0;
    }

}
