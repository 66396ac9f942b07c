/*
 * Holds typed references to the views of a layout with a banner, a sticky list and price, recharge
 * and title texts, for the generated subclass to fill in. The subclass maps the layout's views
 * into an array and passes them to the constructor in a fixed order. The constructor hands the
 * binding plumbing to ViewDataBinding and then keeps the public view fields.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.ui.view.StickyLayout;
import com.app.ui.view.StickyRecyclerView;
import com.zalveren.bunnylive.ui.view.ConvenientBanner;
import com.zalveren.bunnylive.util.MarqueeText;

public abstract class ActivityVipViewBinding extends ViewDataBinding {

  public final StickyRecyclerView anchorRecyclerView;

  public final ConvenientBanner banner;

  public final ImageView ivVideoExit;

  public final MarqueeText tvCurrentVip;

  public final ImageView tvLeft;

  public final TextView tvPrice;

  public final TextView tvRecharge;

  public final ImageView tvRight;

  public final TextView tvTitle;

  /**
   * Parameters are positional, so their order must match the casts in the subclass constructor; a
   * reordering would cast the wrong slot.
   */
  protected ActivityVipViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StickyRecyclerView anchorRecyclerView, ConvenientBanner banner, ImageView imageView1,
      ImageView ivVideoExit, ImageView imageView2, RelativeLayout rlContainer,
      StickyLayout stickyLayoutContainer, MarqueeText tvCurrentVip, ImageView tvLeft,
      TextView tvPrice, TextView tvRecharge, ImageView tvRight, TextView tvTitle) {
    // Java requires the super call first, so every field below is still null while ViewDataBinding
    // sets up.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorRecyclerView = anchorRecyclerView;
    this.banner = banner;
    this.ivVideoExit = ivVideoExit;
    this.tvCurrentVip = tvCurrentVip;
    this.tvLeft = tvLeft;
    this.tvPrice = tvPrice;
    this.tvRecharge = tvRecharge;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }
}
