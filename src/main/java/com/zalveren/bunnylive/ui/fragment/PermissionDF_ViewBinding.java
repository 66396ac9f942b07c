/*
 * Copies three buttons from an inflated view into fields of a PermissionDF, and unbind later
 * clears those fields so the fragment stops referring to the views.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalveren.bunnylive.R;

public class PermissionDF_ViewBinding implements Unbinder {
    private PermissionDF target;

    @UiThread
    public PermissionDF_ViewBinding(PermissionDF target, View source) {
        this.target = target;

        // The layout given as source must contain all three ids, or the required lookup fails.
        target.btCamera = Utils.findRequiredViewAsType(source, R.id.bt_camera, "field 'btCamera'", Button.class);
        target.btPhone = Utils.findRequiredViewAsType(source, R.id.bt_phone, "field 'btPhone'", Button.class);
        target.btGps = Utils.findRequiredViewAsType(source, R.id.bt_gps, "field 'btGps'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionDF target = this.target;
        // Target is nulled below, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btCamera = null;
        target.btPhone = null;
        target.btGps = null;
    }
}
