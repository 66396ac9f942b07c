/*
 * Reports a lost network connection. On the splash screen it shows a modal dialog: the cancel
 * button calls AppUtil.suicide and the OK button opens the Wi-Fi settings. On any other screen it
 * only shows a toast. show() adds the dialog at most once, using the class's simple name as the
 * fragment tag.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.activity.SplashActivity;
import com.zalveren.bunnylive.util.AppUtil;
import com.zalveren.bunnylive.util.Tip;

/**
 * 网络设置对话框
 */

public class NetworkErrorDF extends BaseDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with setCanceledOnTouchOutside below, this stops both the back button and
        // outside taps from closing the dialog, so the user has to pick a button.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppHolder.getInstance().getCurrentActivity());
        builder.setMessage(R.string.network_connect_error);
        builder.setNegativeButton(android.R.string.cancel,
                (dialog, which) -> AppUtil.suicide());

        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            FragmentActivity ft = getActivity();
            if (ft == null) {
                return;
            }
            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
            // Launched from the host activity rather than this fragment, so the result for request
            // code 0x100 is delivered to the activity.
            ft.startActivityForResult(intent, 0x100);
        });

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void show() {
        Activity activity = AppHolder.getInstance().getCurrentActivity();
        if (!(activity instanceof SplashActivity)) {
            Tip.show(R.string.network_connect_error);
            return;
        }
        String tag = NetworkErrorDF.class.getSimpleName();
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        if (fm.findFragmentByTag(tag) != null) {
            return;
        }
        NetworkErrorDF dialog = new NetworkErrorDF();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(dialog, tag);
        // Commits synchronously, even after state has been saved, so an immediate second call to
        // show() finds the dialog by its tag and returns.
        fragmentTransaction.commitNowAllowingStateLoss();
    }
}
