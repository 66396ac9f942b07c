/*
 * Holds typed references to the home screen's views so callers skip findViewById: a subclass
 * resolves each view and passes it to the constructor, which stores it in a final field. The
 * include field is the nested toolbar's own binding, so toolbar views are reached through it, for
 * example include.tvSearch.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalveren.bunnylive.ui.view.rtlviewpager.RtlViewPager;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final HomeToolbarLayoutBinding include;

  @NonNull
  public final SimpleDraweeView ivLive;

  @NonNull
  public final RtlViewPager viewPager;

  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeToolbarLayoutBinding include, SimpleDraweeView ivLive, RtlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivLive = ivLive;
    this.viewPager = viewPager;
  }
}
