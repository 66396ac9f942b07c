/*
 * Shows a dialog with three buttons for camera, microphone and fine-location permission, and lets
 * the user request whichever are still missing. setButtonEnable is the one place that reads the
 * current permission state, repaints the buttons and stores isPermisson. It runs from initView and
 * again after every permission callback or return from settings, and the dialog closes itself once
 * it reports true. Depending on device brand and API level, a button tap either sends a runtime
 * request through EasyPermission or probes with MPermissionCheckUtil and opens settings. On
 * dismissal the stored isPermisson is handed to the OnDismissListener.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.databinding.PermisssionDfBinding;
import com.zalveren.bunnylive.third.permission.EasyPermission;
import com.zalveren.bunnylive.util.DeviceUtil;
import com.zalveren.bunnylive.util.MPermissionCheckUtil;
import com.zalveren.bunnylive.util.MiUiUtils;
import com.zalveren.bunnylive.voice.fragment.base.BaseBindingDialogFragment;

import java.util.List;

/**
 * Description: 权限管理 弹窗
 */

public class PermissionDF extends BaseBindingDialogFragment<PermisssionDfBinding> implements EasyPermission.PermissionCallback {


    /**
     * Optional listener; onDismiss skips the callback when it is null.
     */
    private OnDismissListener mOnDismissListener;
    /**
     * Read from the "play_type" argument: 1 means only the microphone counts toward isPermisson,
     * and any other value requires all three permissions.
     */
    private int flag;

    /**
     * Written by setButtonEnable and, on the settings path, by goToGetPermission; stays false
     * until one of them finds the required set granted.
     */
    boolean isPermisson;//所需权限是否都已开启，弹窗关闭时回调给监听

    /**
     * Stores flag under "play_type" in the fragment arguments, so onCreate can read it back after
     * the fragment is recreated.
     */
    public static PermissionDF getInstance(int flag) {
        PermissionDF permissionDF = new PermissionDF();
        Bundle bundle = new Bundle();
        bundle.putInt("play_type", flag);
        permissionDF.setArguments(bundle);
        return permissionDF;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, flag stays 0, so all three permissions are required.
        if (getArguments() != null) {
            flag = getArguments().getInt("play_type");
        }
    }

    @Override
    protected void initView() {
        // Closes at once if the required permissions are already held; the click listeners below
        // are still attached.
        if (setButtonEnable()) {
            dismiss();
        }
        mBinding.btCamera.setOnClickListener(v -> goToGetPermission(Manifest.permission.CAMERA));
        mBinding.btPhone.setOnClickListener(v -> goToGetPermission(Manifest.permission.RECORD_AUDIO));
        mBinding.btGps.setOnClickListener(v -> goToGetPermission(Manifest.permission.ACCESS_FINE_LOCATION));
        
    }

    /**
     * Runtime path: requests the single permission with request code 103 and a rationale, then the
     * result comes back through the permission callbacks, which rerun setButtonEnable. Settings
     * path: checks the state locally and updates or dismisses here.
     */
    private void goToGetPermission(String permissionName) {
        boolean needSetting = false;
        boolean isPermissionOk = false;

        // The settings path is used for the device matched by isHTC_D10w on API 23 and above, for
        // five listed brand strings, or below API 23. This list includes "Xiaomi", while
        // setButtonEnable reads that brand's state through MiUiUtils instead.
        if ((android.os.Build.BRAND.equals("htc") && DeviceUtil.isHTC_D10w() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            needSetting = true;
        } else if (android.os.Build.BRAND.equals("vivo")
                || android.os.Build.BRAND.equals("OPPO")
                || android.os.Build.BRAND.equals("Meizu")
                || android.os.Build.BRAND.equals("Xiaomi")
                || android.os.Build.BRAND.equals("Meitu")) {
            needSetting = true;
        } else if (Build.VERSION.SDK_INT < 23) {
            needSetting = true;
        }

        if (!needSetting) {
            EasyPermission easyPermission = EasyPermission.with(this);
            easyPermission.addRequestCode(103);
            easyPermission.permissions(permissionName);
            easyPermission.rationale(getString(R.string.live_permission_explanation));
            easyPermission.request();
        } else {
            // Audio and camera are probed first, and settings open only when the probe fails.
            // Location always opens settings and leaves isPermissionOk false, so its button
            // changes only when setButtonEnable runs again.
            switch (permissionName) {
                case Manifest.permission.RECORD_AUDIO:
                    isPermissionOk = MPermissionCheckUtil.isVoicePermission();
                    if (!isPermissionOk) {
                        EasyPermission.gotoSetting(this, R.string.live_permission_explanation, R.string.setting, R.string.cancel, null, EasyPermission.SETTINGS_REQ_CODE);
                    }
                    break;
                case Manifest.permission.CAMERA:
                    isPermissionOk = MPermissionCheckUtil.isCameraPermission();
                    if (!isPermissionOk) {
                        EasyPermission.gotoSetting(this, R.string.live_permission_explanation, R.string.setting, R.string.cancel, null, EasyPermission.SETTINGS_REQ_CODE);
                    }
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    EasyPermission.gotoSetting(this, R.string.live_permission_explanation, R.string.setting, R.string.cancel, null, EasyPermission.SETTINGS_REQ_CODE);
                    break;
                default:
                    break;
            }
            // A successful probe marks the matching button as done (black and disabled) without
            // waiting for setButtonEnable.
            if (isPermissionOk) {
                switch (permissionName) {
                    case Manifest.permission.CAMERA:
                        mBinding.btCamera.setTextColor(Color.parseColor("#000000"));
                        mBinding.btCamera.setEnabled(false);
                        break;
                    case Manifest.permission.RECORD_AUDIO:
                        mBinding.btPhone.setTextColor(Color.parseColor("#000000"));
                        mBinding.btPhone.setEnabled(false);
                        break;
                }
                // && binds tighter than ||, so this dismisses when all three buttons are disabled,
                // or when flag is 1 and the microphone button is disabled. For example, with flag
                // 1 and a passing audio probe, the dialog closes even if camera is still enabled.
                if (!mBinding.btCamera.isEnabled() && !mBinding.btPhone.isEnabled() && !mBinding.btGps.isEnabled() ||
                        (flag == 1 && !mBinding.btPhone.isEnabled())) {
                    isPermisson = true;
                    dismiss();
                }
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Fixes the dialog at 317×327 dp converted to pixels and centres it; dimAmount 0 stops the
        // screen behind the dialog from dimming.
        float dpWidth = 317.0F;
        float dpHeight = 327.0F;
        setWindowAttr(Gravity.CENTER, DeviceUtil.dp2px(dpWidth), DeviceUtil.dp2px(dpHeight));
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;
        window.setAttributes(params);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A touch outside also goes through onDismiss, so the listener receives whatever
        // isPermisson holds at that moment.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            //设置dialog窗口背景
            window.setBackgroundDrawableResource(R.drawable.permission_dialog_bg);
        }
        return dialog;
    }

    //判断权限是否开启，并刷新按钮状态

    public boolean setButtonEnable() {
        boolean cameraState, audioState, gpsState;
        boolean isHtcD10w = false;
        // Marks devices whose camera and audio state is read with MPermissionCheckUtil probes
        // instead of the framework permission check.
        boolean isPermissionOveridable = false;
        //根据条件判断进入系统判断路线：1.版本低于6.0 2.特殊机型
        if ((android.os.Build.BRAND.equals("htc") && DeviceUtil.isHTC_D10w() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            isHtcD10w = true;
            isPermissionOveridable = true;
        } else if (android.os.Build.BRAND.equals("vivo")
                || android.os.Build.BRAND.equals("OPPO")
                || android.os.Build.BRAND.equals("Meizu")
                || android.os.Build.BRAND.equals("Meitu")) {
            isPermissionOveridable = true;
        } else if (Build.VERSION.SDK_INT < 23) {
            isPermissionOveridable = true;
        }

        boolean isXiaomi = android.os.Build.BRAND.equals("Xiaomi");
        // Camera state is the probe on overridable devices, otherwise a MiUiUtils operation check
        // for the "Xiaomi" brand, otherwise EasyPermission.hasPermissions.
        cameraState = isPermissionOveridable ? MPermissionCheckUtil.isCameraPermission() : isXiaomi ? MiUiUtils.initMiuiPermission(getActivity(), "android:camera") : EasyPermission.hasPermissions(getActivity(), Manifest.permission.CAMERA);
        // Same chain as camera, except the isHTC_D10w device counts audio as granted without any
        // check.
        audioState = isPermissionOveridable ? isHtcD10w ? true : MPermissionCheckUtil.isVoicePermission() : isXiaomi ? MiUiUtils.initMiuiPermission(getActivity(), "android:record_audio") : EasyPermission.hasPermissions(getActivity(), Manifest.permission.RECORD_AUDIO);
        // Location never uses the probe. It counts as granted on the isHTC_D10w device, and on
        // other overridable devices it falls through to the MiUiUtils or hasPermissions check.
        gpsState = isHtcD10w ? true : isXiaomi ? MiUiUtils.initMiuiPermission(getActivity(), "android:fine_location") : EasyPermission.hasPermissions(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);

        // Granted shows black text and a disabled button; missing shows grey text and an enabled
        // button the user can tap.
        mBinding.btCamera.setTextColor(cameraState ? Color.parseColor("#000000") : Color.parseColor("#666666"));
        mBinding.btPhone.setTextColor(audioState ? Color.parseColor("#000000") : Color.parseColor("#666666"));
        mBinding.btGps.setTextColor(gpsState ? Color.parseColor("#000000") : Color.parseColor("#666666"));
        mBinding.btCamera.setEnabled(!cameraState);
        mBinding.btPhone.setEnabled(!audioState);
        mBinding.btGps.setEnabled(!gpsState);

        //flag 为 1 时只需麦克风权限，否则三项权限都需开启
        isPermisson = flag == 1 ? audioState ? true : false : cameraState && audioState && gpsState ? true : false;
        // The nested ternaries reduce to flag == 1 ? audioState : (camera && audio && gps). For
        // example, flag 0 with camera and audio granted but gps missing returns false.
        return isPermisson;
    }

    @Override
    public void onPermissionGranted(int requestCode, @NonNull List<String> perms) {
        // Granted and denied both only refresh, so button state always comes from a fresh check
        // and not from the perms list.
        setButtonEnable();
    }

    @Override
    public void onPermissionDenied(int requestCode, @NonNull List<String> perms) {
        setButtonEnable();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Unlike the granted and denied callbacks, this one also dismisses once the requirements
        // are met.
        if (setButtonEnable()) {
            dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On return from another activity such as settings, re-checks everything and closes if it
        // is all granted, whatever the request or result code.
        super.onActivityResult(requestCode, resultCode, data);
        if (setButtonEnable()) {
            dismiss();
        }
    }

    /**
     * Description: 对话框消失 监听接口
     */
    public interface OnDismissListener {
        /**
         * Receives the isPermisson value current at the moment of dismissal.
         */
        void onDismiss(boolean isPermisson);
    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.mOnDismissListener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // super runs first, so the dialog is torn down even when no listener is set.
        if (mOnDismissListener == null) {
            return;
        }
        mOnDismissListener.onDismiss(isPermisson);
    }

}
