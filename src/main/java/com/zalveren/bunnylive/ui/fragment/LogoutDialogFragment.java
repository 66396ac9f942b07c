/*
 * Shows a confirmation dialog that can't be dismissed, shown before logging the user out.
 * Confirming clears the gift backpack and then logs out, while cancelling only records analytics
 * events.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zalveren.bunnylive.AppsFlyer.AppsFlyerUtil;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.manager.GiftManager;
import com.zalveren.bunnylive.manager.LoginManager;
import com.umeng.analytics.MobclickAgent;

public class LogoutDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setMessage(R.string.log_out_prompt_text);
        dialog.setPositiveButton(R.string.confirm, (dialog1, which)
                -> {
            // The backpack is cleared before logout, while the activity-scoped managers are still
            // reachable.
            GiftManager.getGiftManager(getActivity()).clearBackPack();
            LoginManager.getInstance(getActivity()).logout(false);
        });
        dialog.setNegativeButton(R.string.cancel, (dialog2, which) -> {
            // Cancelling sends the event to two analytics services and does not change the
            // session.
            MobclickAgent.onEvent(getActivity(), "cancel_login_out");
            AppsFlyerUtil.cancelLoginOut();
        });
        dialog.setCancelable(false);
        // DialogFragment applies its own cancelable flag to the dialog it shows, so without this
        // the builder setting above would be overridden.
        setCancelable(false);
        Dialog dialog1 = dialog.create();
        // With back and outside taps blocked, the user must pick one of the two buttons.
        dialog1.setCanceledOnTouchOutside(false);
        return dialog1;
    }
}
