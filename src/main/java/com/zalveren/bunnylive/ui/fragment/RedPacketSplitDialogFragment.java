/*
 * Presents a red packet that is either a task reward (type 1) or an invite packet to split (type
 * 2), configured from the arguments in onCreate. For type 1 with cashType 0, OK plays a coin
 * animation. For type 2, OK sends an unpack request over BaseSocket, and the
 * SplitPackInviteRedInfo reply on the EventBus either shows a tip and dismisses or plays the same
 * animation. The animation's own dismiss listener closes the dialog, and dismiss always allows
 * state loss. EventBus registration lasts from onCreate to onDestroy.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.manager.RedPackageManager;
import com.zalveren.bunnylive.model.RedPackageInfo;
import com.zalveren.bunnylive.model.SplitPackInviteRedInfo;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.ui.view.SBRedPacketRelativeLayout;
import com.zalveren.bunnylive.ui.view.ShareDialogFragment;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.Tip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RedPacketSplitDialogFragment extends DialogFragment implements View.OnClickListener {

    private View view;

    private Button btnOk, btnInvitation;
    private SBRedPacketRelativeLayout rlSdAnim;
    /**
     * Read only for type 2; onViewCreated and the OK handler both allow it to be null.
     */
    private RedPackageInfo redPackageInfo; // 邀请红包
    /**
     * type selects the mode and cashType splits type 1 into coin and cash variants. money is shown
     * as coins, or divided by 100 for cash. taskId goes to the share dialog, and redWidth is
     * stored for the animation.
     */
    private int money, taskId, redWidth, type, cashType;

    private RelativeLayout rl_red;

    private OnDismissListener onDismissListener;

    /**
     * Created with the fragment; showAnim's worker thread posts each animator step through it, so
     * the steps run on this handler's thread rather than the worker.
     */
    private Handler handler = new Handler();

    public interface OnDismissListener {
        void onDismiss();
    }

    public RedPacketSplitDialogFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The RedPackageInfo is read from "redpack_type" and the int mode from "redpack_info";
        // senders must fill these exact keys.
        redPackageInfo = (RedPackageInfo) getArguments().getSerializable("redpack_type");
        type = getArguments().getInt("redpack_info");
        taskId = getArguments().getInt("redpack_taskid");
        money = getArguments().getInt("redpack_money");
        getArguments().getString("redpack_message");
        cashType = getArguments().getInt("redpack_cashtype");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialogfragment_red_split, container,
                false);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(),
                android.R.style.Theme_Translucent_NoTitleBar);
        // The translucent status flag is added only from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = dialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Touch outside is disabled, so the dialog closes only through its buttons, an event reply
        // or the end of the animation.
        this.getDialog().setCanceledOnTouchOutside(false);
        btnOk = view.findViewById(R.id.btn_ok);
        btnInvitation = view.findViewById(R.id.btn_invitation);
        rlSdAnim = view.findViewById(R.id.rl_sb_redpack_anim);
        rlSdAnim.setJinbi(true);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        rl_red = view.findViewById(R.id.rl_red);

        TextView tvMessage = view.findViewById(R.id.tv_price), tvMark = view.findViewById(R.id.tv_mark);
        btnInvitation.setOnClickListener(this);
        rl_red.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        // Type 1 with cashType 0 shows the amount as coins and hides the invite button; any other
        // cashType shows money / 100 as a balance, so 250 becomes 2.5.
        if (type == 1) {
            if (cashType == 0) {
                tvMessage.setText(getString(R.string.red_packet, money));
                tvMark.setText(R.string.share_to_invite_friend);
                btnInvitation.setVisibility(View.GONE);
            } else {
                tvMessage.setText(getString(R.string.fund_balance, money / 100f));
                tvMark.setText(R.string.red_packet_tip);
                btnInvitation.setText(R.string.get_red_packet);
                btnOk.setText(R.string.ranking);
            }
        } else if (type == 2) {
            // Type 2 without info keeps the layout's defaults; OK then simply dismisses.
            if (redPackageInfo == null) return;
            tvMessage.setText(redPackageInfo.getCash());
            if (redPackageInfo.getMark() == 0) {
                tvMark.setText(getString(R.string.respect_he, redPackageInfo.getNickName()));
                btnInvitation.setText(R.string.i_want_this_red_packet);
            } else {
                tvMark.setText(R.string.respect_red_packet);
                btnInvitation.setText(R.string.get_fee_to_owner);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Taps that ButtonQuickClickUtil reports as a fast double click are ignored before any
        // branch runs.
        if (ButtonQuickClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_ok:
                if (type == 1) {
                    if (cashType == 0) {
                        // 动画
                        showAnim();
                    } else {
                        dismiss();
                    }
                } else if (type == 2) {
                    // For type 2 the dialog stays open after sending; the reply handled in onEvent
                    // decides whether to dismiss or animate.
                    if (redPackageInfo != null) {
                        // 发送拆红包
                        BaseSocket.getInstance().unpackInviteRedPkg(
                                redPackageInfo.getPkgID());
                    } else {
                        dismiss();
                    }
                }
                break;
            case R.id.btn_invitation:
                // 分享
                ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                Bundle args = new Bundle();
                args.putInt("redpack_taskid", taskId);
                shareDialogFragment.setArguments(args);
                shareDialogFragment.show(
                        getActivity().getSupportFragmentManager(),
                        "shareDialogFragment");

                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Codes -2, -1 and 0 each show their own tip and dismiss, code 1 plays the animation, which
     * dismisses when it ends; for any code the packet id is then removed from RedPackageManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SplitPackInviteRedInfo spri) {
        switch (spri.getnRet()) {
            case -2:
                Tip.show(R.string.splitpack_already);
                dismiss();
                break;
            case -1:
                Tip.show(R.string.splitpack_fail);
                dismiss();
                break;
            case 0:
                Tip.show(R.string.splitpack_added);
                dismiss();
                break;
            case 1:
                showAnim();
                break;

            default:
                break;
        }
        RedPackageManager.getRedPackageManager().removeRedPackage(spri.getnPkgID());
    }

    private void showAnim() {
        // Visibility doubles as a guard, so a second trigger, such as an OK tap during the reply
        // animation, does not start another run.
        if (rlSdAnim.getVisibility() == View.VISIBLE) {
            return;
        }
        rlSdAnim.setVisibility(View.VISIBLE);
        // The width is read here, before the worker starts, and the worker only reuses the stored
        // value.
        this.redWidth = rl_red.getWidth();
        rlSdAnim.setOnDismissListener(di -> dismiss());
        // Posts 30 animator steps about 30 ms apart, roughly 0.9 s in all; an interruption ends
        // the loop early.
        new Thread(() -> {
            int count = 0;
            while (count < 30) {
                try {
                    handler.post(() -> rlSdAnim.addAnimator(redWidth));
                    Thread.sleep(30);
                    ++count;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }

            }
        }).start();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards the dismissal to the optional listener after the framework's own handling.
        if (this.onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        rlSdAnim.clearAnimation();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adds the fragment with commitAllowingStateLoss instead of the framework's show, so it can be
     * shown after the host has saved its state.
     */
    public void show(FragmentManager fragmentManager) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(this, "redPacketSplitDialogFragment");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Every dismiss, including those from onEvent and from the animation, goes through
        // dismissAllowingStateLoss.
        super.dismissAllowingStateLoss();
    }
}
