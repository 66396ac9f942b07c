/*
 * Bottom-sheet dialog that lets the user pick a gender and sends it over the socket without
 * waiting for a direct reply. A click calls upLoadSex, which calls BaseSocket.changeUserGender
 * only when the device is online and the choice differs from the sex read in initView. The outcome
 * arrives later as an EventModifyGender on the main thread, which updates the cached User,
 * notifies the optional listener and dismisses the dialog. The EventBus registration made in
 * findView is released in onDestroy.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.ViewModifySexInformationBinding;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.model.event.EventModifyGender;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.ui.view.ShadowDrawable;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.NetworkUtil;
import com.zalveren.bunnylive.util.Tip;
import com.zalveren.bunnylive.voice.fragment.base.BaseBindingDialogFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ModifySexDialogFragment extends BaseBindingDialogFragment<ViewModifySexInformationBinding> implements View.OnClickListener {

    /**
     * Optional; the event handler checks for null before calling it.
     */
    private ModifyGenderSuccessListener modifyGenderSuccessListener;
    /**
     * Stays -1 when no user is cached, and since -1 matches none of 0, 1 or 2, any choice is then
     * sent.
     */
    private int sexResult = -1;

    public interface ModifyGenderSuccessListener {
        void modifyGender(int gender);
    }

    public void setModifyGenderSuccessListener(ModifyGenderSuccessListener modifyGenderSuccessListener) {
        this.modifyGenderSuccessListener = modifyGenderSuccessListener;
    }

    @Override
    protected void findView() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        //点击事件
        mBinding.setClick(this);
        //布局属性
        Window window = getDialog().getWindow();
        // The decor first: installing it (else at setContentView, after this) sets a floating window to wrap content.
        window.getDecorView();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Places the dialog 6 dp above the bottom edge at full width.
        wl.y = DeviceUtil.dp2px(6);
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        // Without a cached user the shadows below are skipped too.
        if (User.get() == null) return;
        //确认性别
        sexResult = User.get().getSex();

        //阴影效果
        int[] gradients = new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")};
        ShadowDrawable.setShadowDrawable(mBinding.llChooseSex, gradients, DeviceUtil.dp2px(6),
                Color.parseColor("#4d000000"), DeviceUtil.dp2px(6), DeviceUtil.dp2px(0), DeviceUtil.dp2px(0));
        ShadowDrawable.setShadowDrawable(mBinding.llChooseCancle, gradients, DeviceUtil.dp2px(6),
                Color.parseColor("#4d000000"), DeviceUtil.dp2px(6), DeviceUtil.dp2px(0), DeviceUtil.dp2px(0));


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModifyGender event) {
        // Status 1 is success; any other status is reported as failure, and the dialog closes in
        // both cases.
        if (event.getnStatus() == 1) {
            Tip.show(getActivity().getString(R.string.modify_success));
            User.get().setSex(event.getnGender());
            if (modifyGenderSuccessListener != null)
                modifyGenderSuccessListener.modifyGender(event.getnGender());
        } else {
            Tip.show(getActivity().getString(R.string.modify_failure));
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        // A fast repeated tap is ignored, so one choice sends at most one request.
        if (ButtonQuickClickUtil.isFastDoubleClick()) return;
        int id = view.getId();
        if (id == R.id.sex_men) {
            // Men send 1, female sends 2, and secrecy sends 0.
            upLoadSex(1);
        } else if (id == R.id.sex_female) {
            upLoadSex(2);
        } else if (id == R.id.sex_secrecy) {
            upLoadSex(0);
        } else if (id == R.id.ll_choose_cancle) {
            dismissAllowingStateLoss();
        }
    }

    private void upLoadSex(int sex) {
        if (NetworkUtil.isConnected(getActivity())) {
            // Picking the current sex sends nothing and leaves the dialog open.
            if (sexResult != sex) {
                BaseSocket.getInstance().changeUserGender(sex);
            }
        } else {
            Tip.show(R.string.open_network);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        //设置背景透明度，这里设置为全透明
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Zero dim leaves the screen behind the dialog undarkened; this runs in onStart, after
            // the dialog window exists.
            params.dimAmount = 0.0f;
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in findView.
        EventBus.getDefault().unregister(this);
    }
}
