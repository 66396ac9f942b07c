/*
 * Dismisses dialogs: plain Dialogs only when they are non-null and showing, and every
 * DialogFragment held by a FragmentManager.
 */
package com.zalveren.bunnylive.util;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 关闭Dialog的工具类
 */

public class DialogUtil {

    public static void dismissDialog(Dialog... dialogs) {
        if (dialogs == null || dialogs.length == 0) {
            return;
        }

        // Null entries in the varargs array are skipped rather than failing the whole call.
        for (Dialog dialog : dialogs) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    public static void dismissAllDialogFragment(FragmentManager fragmentManager) {
        if (fragmentManager == null){
            return;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        if (Util.isEmpty(fragments)){
           return;
        }
        for (Fragment fragment:fragments){
            if (!(fragment instanceof DialogFragment)){
              continue;
            }
            DialogFragment cpommen = (DialogFragment) fragment;
            // Dismissing with allowed state loss avoids an exception when this runs after the host
            // has saved its state.
            cpommen.dismissAllowingStateLoss();
        }
    }
}
