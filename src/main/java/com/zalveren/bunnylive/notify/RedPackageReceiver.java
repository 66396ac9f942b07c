/*
 * On any broadcast, acts on whichever activity AppHolder reports as current. On HomeActivity it
 * posts an EventHomeTab on the default EventBus, and on LoginActivity it does nothing. On any
 * other FragmentActivity it shows a RedPacketSplitDialogFragment built from RedPackageManager's
 * current red package. A null or non-FragmentActivity current activity gets no action.
 */
package com.zalveren.bunnylive.notify;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.manager.RedPackageManager;
import com.zalveren.bunnylive.model.event.EventHomeTab;
import com.zalveren.bunnylive.ui.activity.HomeActivity;
import com.zalveren.bunnylive.ui.activity.LoginActivity;
import com.zalveren.bunnylive.ui.fragment.RedPacketSplitDialogFragment;

import org.greenrobot.eventbus.EventBus;

public class RedPackageReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Activity activity = AppHolder.getInstance().getCurrentActivity();

		// Branch order matters: HomeActivity and LoginActivity are caught before the general
		// FragmentActivity branch.
		if (activity instanceof HomeActivity) {

			EventBus.getDefault().post(new EventHomeTab());

		} else if (activity instanceof LoginActivity) {

			return;

		} else if (activity instanceof FragmentActivity) {
			FragmentActivity FragmentActivity = (FragmentActivity) activity;
			// The tag lookup keeps a second dialog from stacking on one already added.
			if (FragmentActivity.getSupportFragmentManager().findFragmentByTag("redPacketSplitDialogFragment") == null) {
				Fragment mDialogFragment = new RedPacketSplitDialogFragment();
				Bundle bundle = new Bundle();
				bundle.putSerializable("redpack_type", RedPackageManager.getRedPackageManager().getRedPackage());
				bundle.putSerializable("redpack_info", 2);
				bundle.putInt("redpack_taskid",-1);
				mDialogFragment.setArguments(bundle);
				FragmentTransaction transaction = FragmentActivity.getSupportFragmentManager().beginTransaction();
				transaction.add(mDialogFragment, "redPacketSplitDialogFragment");
				// Allowing state loss avoids the IllegalStateException a plain commit throws once
				// the activity has saved its state.
				transaction.commitAllowingStateLoss();
			}

		}

	}
}
