/*
 * Base screen for binding activities that need fine location. initView asks for the permission
 * through EasyPermission, and every path that ends with it granted calls the startLocation hook,
 * which subclasses override. Subclasses can skip the request by returning false from
 * isRequestLocation. A denial that cannot be asked again leads to a settings dialog, and a return
 * from the settings screen checks the permission again.
 */
package com.zalveren.bunnylive.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.third.permission.EasyPermission;
import com.zalveren.bunnylive.ui.activity.base.BaseBindingActivity;
import com.zalveren.bunnylive.util.Tip;

import java.util.List;

public abstract class LocationActivity<T extends ViewDataBinding> extends BaseBindingActivity<T>
        implements EasyPermission.PermissionCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTranslucentStatus(getWindow());
        // Returning here still keeps the translucent status bar set just above.
        if (!isRequestLocation()) return;
        EasyPermission easyPermission = EasyPermission.with(this);
        easyPermission.addRequestCode(101);
        easyPermission.permissions(Manifest.permission.ACCESS_FINE_LOCATION);
        easyPermission.rationale(getString(R.string.rationale_ask));
        easyPermission.request();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // System results are forwarded so that EasyPermission can call onPermissionGranted or
        // onPermissionDenied on this callback.
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode, @NonNull List<String> perms) {
        startLocation();
    }

    @Override
    public void onPermissionDenied(int requestCode, @NonNull List<String> perms) {
        // When the user chose not to be asked again, EasyPermission offers a settings dialog; the
        // listener passed here shows the denied-permission tip.
        EasyPermission.checkDeniedPermissionsNeverAskAgain(
                this,
                getString(R.string.rationale_ask), R.string.setting_permission, R.string.cancel,
                (dialog, which) -> Tip.show(R.string.location_permission_denide),
                perms);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen answers with this request code. The permission is checked again
        // instead of reading resultCode.
        if (requestCode == EasyPermission.SETTINGS_REQ_CODE) {
            if (EasyPermission.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                startLocation();
            } else {
                Tip.show(R.string.location_permission_error);
            }

        }
    }

    protected boolean isRequestLocation() {
        return true;
    }


    /**
     * Does nothing by default; subclasses start their location lookup here.
     */
    public void startLocation() {
    }
}
