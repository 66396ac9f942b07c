package com.zalveren.bunnylive.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.PkInviteBinding;
import com.zalveren.bunnylive.model.PkInvite;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.GlideImageLoader;
import com.zalveren.bunnylive.voice.fragment.base.BaseBindingDialogFragment;

/**
 * Modal PK invitation. Accepting or refusing sends the answer over the socket and closes the
 * dialog.
 */
public class PkInviteDialogFragment extends BaseBindingDialogFragment<PkInviteBinding> implements View.OnClickListener {

    private PkInvite mPkInvite;

    public static PkInviteDialogFragment newInstance(PkInvite pkInvite) {
        PkInviteDialogFragment fragment = new PkInviteDialogFragment();
        // A null invite leaves the fragment without arguments, so mPkInvite stays null.
        if (pkInvite != null) {
            Bundle args = new Bundle();
            args.putSerializable("pkInvite", pkInvite);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Neither back nor an outside touch closes the dialog, so closing goes through onClick and
        // sends an answer.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPkInvite = (PkInvite) arguments.getSerializable("pkInvite");
        }
    }

    @Override
    protected void initView() {
        mBinding.setClick(this);
        initData();
    }

    private void initData() {
        // Without an invite, the nickname and portrait stay empty.
        if (mPkInvite == null) {
            return;
        }
        String nickName = mPkInvite.getnFromNickName();
        String portrait = mPkInvite.getnFromPortrait();
        mBinding.tvNickname.setText(TextUtils.isEmpty(nickName) ? "" : nickName);
        GlideImageLoader.load(portrait, mBinding.sdHead);
    }


    @Override
    public void onClick(View v) {
        if (ButtonQuickClickUtil.isFastDoubleClick()) {
            return;
        }

        int id = v.getId();
        //0:初始值；1：接受；2：拒绝
        int result = 0;
        // A click from any other view still sends result 0.
        if (id == R.id.agree_btn) {
            result = 1;
        } else if (id == R.id.refuse_btn) {
            result = 2;
        }

        // Echoes both sides of the invite back, the receiver side first and then the sender,
        // together with its orderId.
        BaseSocket.getInstance().pkInviteRespond(mPkInvite.getnToUserIdx(), mPkInvite.getnToRoomId(),
                mPkInvite.getnToNickName(), mPkInvite.getnToServerId(),
                "", mPkInvite.getnToPortrait(),
                mPkInvite.getnFromUserIdx(), mPkInvite.getnFromRoomId(),
                mPkInvite.getnFromNickName(), mPkInvite.getnFromServerId(),
                "", mPkInvite.getnFromPortrait(), result, mPkInvite.getOrderId());

        // Allows dismissal after the host state has been saved without throwing.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window mWindow = dialog.getWindow();
            if (mWindow != null) {
                // The window exists by onStart, so the fixed 220 x 186 dp centred size is applied
                // here.
                WindowManager.LayoutParams lp = mWindow.getAttributes();
                lp.gravity = Gravity.CENTER;
                lp.width = DeviceUtil.dp2px(220);
                lp.height = DeviceUtil.dp2px(186);
                lp.windowAnimations = R.style.DialogFullScreen;
                mWindow.setAttributes(lp);
            }
        }
    }
}
