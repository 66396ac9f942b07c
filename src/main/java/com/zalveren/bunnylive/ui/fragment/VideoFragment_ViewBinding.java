/*
 * Finds five views of the video fragment's inflated layout by resource id and stores them in the
 * fragment's fields when constructed, then sets those same fields back to null on unbind. The
 * constructor must run after the layout exists, and unbind works only once per binding.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalveren.bunnylive.R;

public class VideoFragment_ViewBinding implements Unbinder {
    private VideoFragment target;

    public VideoFragment_ViewBinding(VideoFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the quoted text
        // names the field in that error.
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
        target.ivWaiting = Utils.findRequiredViewAsType(source, R.id.iv_wait, "field 'ivWaiting'", SimpleDraweeView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.llRoomManagerBg = Utils.findRequiredViewAsType(source, R.id.ll_roommanager_root, "field 'llRoomManagerBg'", LinearLayout.class);
        target.sdCover = Utils.findRequiredViewAsType(source, R.id.sd_cover, "field 'sdCover'", ImageView.class);
    }

    @Override
    public void unbind() {
        VideoFragment target = this.target;
        // A second unbind lands here, because the first one cleared this field at the next step.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvLoading = null;
        target.ivWaiting = null;
        target.llLoading = null;
        target.llRoomManagerBg = null;
        target.sdCover = null;
    }
}
