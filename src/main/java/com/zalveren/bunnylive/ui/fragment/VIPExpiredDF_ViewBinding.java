/*
 * Connects VIPExpiredDF's @BindView fields and its onClick method to the views of an inflated
 * layout. The constructor looks up each view by id, throwing if one is missing or of the wrong
 * type, and assigns it to the target's field. It also routes clicks on the close and renew views
 * to target.onClick through debouncing listeners. unbind reverses all of this and may be called
 * only once.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.ImageTextButton;

public class VIPExpiredDF_ViewBinding implements Unbinder {
    private VIPExpiredDF target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners after the
     * target's fields are cleared.
     */
    private View closeClickView;

    private View renewClickView;

    public VIPExpiredDF_ViewBinding(VIPExpiredDF target, View source) {
        this.target = target;

        target.vipExpiredImg = Utils.findRequiredViewAsType(source, R.id.vip_expired_img, "field 'vipExpiredImg'", ImageView.class);

        View view = Utils.findRequiredView(source, R.id.vip_expired_close, "field 'vipExpiredClose' and method 'onClick'");

        target.vipExpiredClose = Utils.castView(view, R.id.vip_expired_close, "field 'vipExpiredClose'", ImageView.class);

        closeClickView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.renew, "field 'renew' and method 'onClick'");
        target.renew = Utils.castView(view, R.id.renew, "field 'renew'", ImageTextButton.class);

        renewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.vipExpiredTip = Utils.findRequiredViewAsType(source, R.id.vip_expired_tip, "field 'vipExpiredTip'", TextView.class);
        target.vipDayLeft = Utils.findRequiredViewAsType(source, R.id.vip_day_left, "field 'vipDayLeft'", TextView.class);
        target.vipFlag = Utils.findRequiredViewAsType(source, R.id.vip_flag, "field 'vipFlag'", TextView.class);
    }

    /**
     * Clears the target reference first, so a second call fails the null check and throws. It then
     * nulls each bound field and detaches both click listeners, so the views no longer call into
     * the fragment.
     */
    public void unbind() {
        VIPExpiredDF target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.vipExpiredImg = null;
        target.vipExpiredClose = null;
        target.renew = null;
        target.vipExpiredTip = null;
        target.vipDayLeft = null;
        target.vipFlag = null;

        closeClickView.setOnClickListener(null);
        closeClickView = null;

        renewClickView.setOnClickListener(null);
        renewClickView = null;
    }
}
