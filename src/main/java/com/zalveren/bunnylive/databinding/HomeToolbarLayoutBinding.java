/*
 * Holds typed references to the home toolbar's views: the RelativeLayout root, the profile photo,
 * the rank image, the sliding tab strip and the search text. A subclass resolves them from the
 * inflated layout and hands them to the constructor, which stores each in a final field.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.ui.view.SlidingTabLayout;

public abstract class HomeToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivMyphoto;

  @NonNull
  public final SimpleDraweeView ivRank;

  @NonNull
  public final RelativeLayout rlHomeToolbar;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * The argument order must match the casts in the implementation's constructor, because
   * tabLayout, tvSearch and the two images are matched by position.
   */
  protected HomeToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivMyphoto, SimpleDraweeView ivRank, RelativeLayout rlHomeToolbar,
      SlidingTabLayout tabLayout, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMyphoto = ivMyphoto;
    this.ivRank = ivRank;
    this.rlHomeToolbar = rlHomeToolbar;
    this.tabLayout = tabLayout;
    this.tvSearch = tvSearch;
  }
}
