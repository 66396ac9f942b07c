/*
 * Shows a full-screen, centred dialog offering to unlock a room by paying a gift. It uses the
 * EventRoomPrice and anchor id passed in the "room" and "idx" arguments. onCreateDialog inflates
 * the binding and wires the clicks, then calls setInfo, which fills in the gift count and looks up
 * the gift's type and icon. Pressing unlock sends the payment over the socket and dismisses the
 * dialog; tapping the backdrop only dismisses it. Every dismiss is forwarded to the listener given
 * to setListener.
 */
package com.zalveren.bunnylive.ui.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.luck.picture.lib.tools.DoubleUtils;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.UnlockSecretRoomDialogBinding;
import com.zalveren.bunnylive.manager.GiftManager;
import com.zalveren.bunnylive.model.Gift;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.EventRoomPrice;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.util.FrescoUtil;
import com.zalveren.bunnylive.util.Tip;

public class UnLockSecretRoomDialog extends DialogFragment {

    private int anchorId;

    private UnlockSecretRoomDialogBinding mBinding;
    private EventRoomPrice info;
    /**
     * Stays -1 until updateUI finds the gift in GiftManager, and the unlock button refuses to pay
     * while it is -1.
     */
    private int giftType = -1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.UnlockSecretRoomDialog);
        mBinding = UnlockSecretRoomDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(mBinding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        mBinding.btnUnlock.setOnClickListener(v -> {
            if (giftType == -1){
                Tip.show(R.string.get_gift_error);
                return;
            }

            // A rapid repeat tap returns here, so it sends no second payment request.
            if (DoubleUtils.isFastDoubleClick()) {
                return;
            }
            BaseSocket.getInstance().userPayForRoom(User.get().getIdx(), anchorId, info.getGiftid(), info.getNum(), giftType);
            dismiss();
        });
        mBinding.rootView.setOnClickListener(v -> dismiss());

        // The arguments bundle must hold the price under "room" and the anchor id under "idx".
        // setInfo runs only after mBinding is inflated above, because updateUI writes to its
        // views.
        Bundle argument = getArguments();
        setInfo((EventRoomPrice) argument.getSerializable("room"), argument.getInt("idx"));
        return dialog;
    }

    /**
     * Stores the price and the anchor, then redraws; because it writes through mBinding, it can
     * only be called after onCreateDialog has inflated the binding.
     */
    public void setInfo(EventRoomPrice info, int anchorId) {
        this.info = info;
        this.anchorId = anchorId;
        updateUI();
    }

    private void updateUI() {
        // Shows the count with an x prefix, so a count of 5 reads "x5".
        mBinding.tvGiftNum.setText("x" + info.getNum());
        // 获取所有礼物信息
        GiftManager.getGiftManager(getActivity()).initGiftData();
        // 设置礼物类型及图片
        Gift giftWithId = GiftManager.getGiftManager(getActivity()).getGiftWithId(info.getGiftid());
        // If the id is unknown, giftType and the icon keep their earlier values, so the first call
        // leaves giftType at -1 and unlocking is refused.
        if (giftWithId != null) {
            giftType = giftWithId.getGiftType();
            FrescoUtil.loadUrl(giftWithId.getHotIcon(), mBinding.ivGift);
        }
    }

    DialogInterface.OnDismissListener listener;

    public void setListener(DialogInterface.OnDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the fragment's own dismiss handling, for every way the dialog closes,
        // including outside taps and the unlock button.
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
}
