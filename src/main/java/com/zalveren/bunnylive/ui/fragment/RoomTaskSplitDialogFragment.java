/*
 * Shows a reward amount in a full-screen translucent dialog that the user cannot cancel, and plays
 * a burst of animation steps on a custom layout when OK is pressed. onCreate reads the amount and
 * its type from the arguments, and onViewCreated formats them into tvMoney. A click reaches
 * showAnim, which starts a worker thread that posts 30 animator steps through the handler. The
 * animated layout's own dismiss callback closes the dialog and then notifies the optional
 * listener.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.SBRedPacketRelativeLayout;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class RoomTaskSplitDialogFragment extends DialogFragment implements View.OnClickListener {


    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rl_red)
    RelativeLayout rl_red;
    @BindView(R.id.rl_sanim)
    SBRedPacketRelativeLayout rlSdAnim;
    /**
     * Taken from the "reward" argument; shown as cash when cashType is 1, otherwise as diamonds.
     */
    private int reward;
    private Unbinder unbind;
    private OnDismissListener onDismissListener;
    /**
     * The width of rl_red, read when the animation starts and passed to every posted animator
     * step.
     */
    private int redWidth;
    /**
     * Built without a looper, so it posts to the thread that constructs the fragment.
     */
    private Handler handler = new Handler();
    private int cashType;

    @OnClick
    @Override
    public void onClick(View v) {
        // Rapid repeated taps are ignored.
        if (ButtonQuickClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_ok:
                showAnim();
                break;
        }
    }

    private void showAnim() {
        btnOk.setEnabled(false);
        // The button is disabled first; this check makes a second call do nothing, so only one
        // burst of steps runs.
        if (rlSdAnim.getVisibility() == View.VISIBLE) return;
        rlSdAnim.setVisibility(View.VISIBLE);
        redWidth = rl_red.getWidth();
        // The dialog is closed with state loss allowed, and only then is the listener called.
        rlSdAnim.setOnDismissListener(dialog -> {
            dismissAllowingStateLoss();
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        });

        // Posts 30 steps, 30 ms apart (about 900 ms), sleeping off the UI thread so the dialog
        // stays responsive.
        new Thread(() -> {

            for (int i = 0; i < 30; i++) {
                try {
                    handler.post(() -> {
                        // The binding may already be released by onDestroy while posts are still
                        // queued.
                        if (rlSdAnim != null) {
                            rlSdAnim.addAnimator(redWidth);
                        }
                    });
                    Thread.sleep(30);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                    // An interrupt stops any remaining steps.
                    break;
                }
            }
        }).start();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set, or a NullPointerException is thrown; a missing key reads as 0.
        Bundle bundle = getArguments();
        reward = bundle.getInt("reward");
        cashType = bundle.getInt("cashtype");
        // Together with setCanceledOnTouchOutside(false), the dialog can close only through the
        // animation path.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_red_split_dialog1, container, false);
        // Kept so onDestroy can release the bindings.
        unbind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rlSdAnim.clearAnimation();
        EventBus.getDefault().unregister(this);
        unbind.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        rlSdAnim.setJinbi(false);
        // With reward 5, cashType 1 shows convertFloat6(5); any other type fills the diamond_c
        // string with 5.
        if (cashType == 1) {
            //现金
            tvMoney.setText(String.valueOf(StringUtil.convertFloat6(reward)));
        } else {
            //钻石
            tvMoney.setText(getString(R.string.diamond_c, reward));
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }

}
