/*
 * Binds an EndLiveFragment to its layout. The constructor finds eight required views and stores
 * them in fragment fields. It also sets debounced click listeners on three views, upgrade_anchor,
 * btn_stay and btn_back, all forwarding to the fragment's onClick(View). Those three views are
 * kept here so unbind can remove their listeners and then clear every fragment field it set.
 * unbind may run only once.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalveren.bunnylive.R;

public class EndLiveFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, whose repeat check depends on it.
   */
  private EndLiveFragment target;

  private View view2131298261;

  private View view2131296467;

  private View view2131296457;

  public EndLiveFragment_ViewBinding(EndLiveFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes this throw IllegalStateException quoting the
    // given field text, so the layout must contain every view looked up here.
    target.tvCoinCount = Utils.findRequiredViewAsType(source, R.id.tv_coin_count, "field 'tvCoinCount'", TextView.class);
    target.tvBabyCount = Utils.findRequiredViewAsType(source, R.id.tv_baby_count, "field 'tvBabyCount'", TextView.class);
    target.tvViewerCount = Utils.findRequiredViewAsType(source, R.id.tv_viewer_count, "field 'tvViewerCount'", TextView.class);
    target.tvLiveTime = Utils.findRequiredViewAsType(source, 2131298061, "field 'tvLiveTime'", TextView.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBg'", ImageView.class);
    // upgrade_anchor is found once untyped, cast to Button for the field, then reused as both the
    // listener's view and the saved reference.
    view = Utils.findRequiredView(source, R.id.upgrade_anchor, "field 'upgradeAnchorIv' and method 'onClick'");
    target.upgradeAnchorIv = Utils.castView(view, R.id.upgrade_anchor, "field 'upgradeAnchorIv'", Button.class);
    view2131298261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, 2131296748, "field 'mRelativeLayout'", RelativeLayout.class);
    // btn_stay and btn_back get listeners but no fragment field, so the fragment sees them only as
    // the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.btn_stay, "method 'onClick'");
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EndLiveFragment target = this.target;
    // Throws on a second call, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoinCount = null;
    target.tvBabyCount = null;
    target.tvViewerCount = null;
    target.tvLiveTime = null;
    target.tvValidTime = null;
    target.ivBg = null;
    target.upgradeAnchorIv = null;
    target.mRelativeLayout = null;

    // Each listener captured the fragment, so detaching it drops the view's hold on the fragment
    // before the saved reference is nulled.
    view2131298261.setOnClickListener(null);
    view2131298261 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
  }
}
