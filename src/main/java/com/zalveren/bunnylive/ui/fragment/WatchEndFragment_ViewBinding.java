/*
 * Wires the end-of-watch screen. On construction it finds the summary views in the inflated
 * layout, stores them in fragment fields, and routes clicks on the follow text, the close icon and
 * the stay button to the fragment's one onClick method, which must tell them apart by the view it
 * receives. The three clickable views are also kept in this object's own fields, so unbind can
 * clear the fragment fields and then detach their listeners. Unbind works only once.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.CircleImageView;

public class WatchEndFragment_ViewBinding implements Unbinder {
    private WatchEndFragment target;

    private View tvFollowView;
    private View closeView;
    private View stayView;

    public WatchEndFragment_ViewBinding(final WatchEndFragment target, View source) {
        this.target = target;

        target.tvLiveEndMessage = Utils.findRequiredViewAsType(source, R.id.tv_live_end_message, "field 'tvLiveEndMessage'", TextView.class);
        // The follow view is fetched as a plain View first so it can both be cast into the
        // fragment field and given a listener, and the description names both uses for the error
        // message.
        tvFollowView = Utils.findRequiredView(source, R.id.tv_userCard_follow, "field 'tvFollow' and method 'onClick'");
        target.tvFollow = Utils.castView(tvFollowView, R.id.tv_userCard_follow, "field 'tvFollow'", TextView.class);
        // The debouncing listener drops a click that follows closely on one already handled, so a
        // quick double tap calls onClick once.
        tvFollowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_end, "field 'mRelativeLayout'", RelativeLayout.class);
        target.tvFollowTip = Utils.findRequiredViewAsType(source, R.id.tv_userCard_followTip, "field 'tvFollowTip'", TextView.class);
        target.sdHead = Utils.findRequiredViewAsType(source, R.id.sd_userCad_headPic, "field 'sdHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_userCard_nickName, "field 'tvName'", TextView.class);
        target.tvIDX = Utils.findRequiredViewAsType(source, R.id.tv_userCard_userIdx, "field 'tvIDX'", TextView.class);
        target.tv_Duration = Utils.findRequiredViewAsType(source, R.id.tv_Duration, "field 'tv_Duration'", TextView.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBackground'", ImageView.class);
        // Close and stay have no fragment field; this object's field is their only reference, kept
        // for unbind.
        closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        stayView = Utils.findRequiredView(source, R.id.btn_stay, "method 'onClick'");
        stayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WatchEndFragment target = this.target;
        // Guards against a repeated unbind, since the target is nulled just below.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvLiveEndMessage = null;
        target.tvFollow = null;
        target.mRelativeLayout = null;
        target.tvFollowTip = null;
        target.sdHead = null;
        target.tvName = null;
        target.tvIDX = null;
        target.tv_Duration = null;
        target.ivBackground = null;

        // Each anonymous listener captures the final target, so removing the listeners stops these
        // views from keeping the fragment reachable after unbind.
        tvFollowView.setOnClickListener(null);
        tvFollowView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        stayView.setOnClickListener(null);
        stayView = null;
    }
}
