/*
 * Wires six views from an inflated layout into fields of a GoogleRechargeActivity, then clears
 * them. The constructor looks up each id under the source view and stores it on the target; unbind
 * nulls those same fields and drops the target, so it belongs after binding and runs once.
 */
package com.zalveren.bunnylive.googleRecharge;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.banner.ViewPager2Banner;

public class GoogleRechargeActivity_ViewBinding implements Unbinder {
  private GoogleRechargeActivity target;

  public GoogleRechargeActivity_ViewBinding(GoogleRechargeActivity target, View source) {
    this.target = target;

    // Fails if the id is absent or the view is not the given class; the quoted text names the
    // field in that error.
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", ImageView.class);
    target.coinNum = Utils.findRequiredViewAsType(source, R.id.coin_num, "field 'coinNum'", TextView.class);
    target.tabContainer = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'tabContainer'", LinearLayout.class);
    target.btnWebRecharge = Utils.findRequiredViewAsType(source, R.id.btn_web_recharge, "field 'btnWebRecharge'", Button.class);
    target.rechargeBanner = Utils.findRequiredViewAsType(source, R.id.recharge_banner, "field 'rechargeBanner'", ViewPager2Banner.class);
    // Kept as a plain View, so only presence is checked, not type.
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
  }

  @Override
  public void unbind() {
    GoogleRechargeActivity target = this.target;
    // A second call lands here because the first nulled this.target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userHead = null;
    target.coinNum = null;
    target.tabContainer = null;
    target.btnWebRecharge = null;
    target.rechargeBanner = null;
    target.viewTopLine = null;

  }
}
