/*
 * Shows a blocking, non-cancellable loading dialog with an icon that spins one full turn per
 * second and an optional tip line. The tip can be set before or after the dialog exists. setTip
 * stores it, onCreateDialog applies the stored value, and later calls write straight to the view.
 * show adds the fragment at once, and dismiss and onDismiss tear it down without state-loss errors
 * and stop the spin.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalveren.bunnylive.R;

public class WaitDialog extends DialogFragment {
    private ImageView mIvIcon;
    private TextView mTipView;
    private String mTip;
    private ObjectAnimator animator;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.LoadDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.wait_dialog, null);
        mIvIcon = view.findViewById(R.id.iv_icon);
        mTipView = view.findViewById(R.id.tv_tip);
        // A null or empty tip leaves the layout's own text in place.
        if (!TextUtils.isEmpty(mTip)) {
            mTipView.setText(mTip);
        }
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
        }
        // Together with setCancelable(false), neither an outside tap nor the back key closes the
        // dialog, so only dismiss does.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Rotates linearly from 0 to 360 degrees over 1000 ms and restarts forever, so the loop
        // seam shows no pause.
        animator = ObjectAnimator.ofFloat(mIvIcon, "rotation", 0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cancelling also fires onAnimationEnd, so the icon snaps back upright when the
                // dialog goes away.
                mIvIcon.setRotation(0);
            }
        });
        animator.start();
        return dialog;
    }

    public void show(FragmentManager fragmentManager) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, "WaitDialog");
        // Executes the add immediately and tolerates a saved host state, so the fragment is
        // attached when this returns.
        ft.commitNowAllowingStateLoss();
    }

    public void setTip(String tip){
        mTip = tip;
        if(mTipView != null && !TextUtils.isEmpty(mTip)){
            mTipView.setText(tip);
        }
    }

    @Override
    public void dismiss() {
        // Routed to the state-loss variant so that dismissing after onSaveInstanceState does not
        // throw.
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The animator is null if the dialog was never created, and only a running one needs
        // cancelling.
        if(animator != null && animator.isRunning()){
            animator.cancel();
        }
    }

    public boolean isShowing(){
        Dialog dialog = getDialog();
        return dialog != null && dialog.isShowing();
    }
}
