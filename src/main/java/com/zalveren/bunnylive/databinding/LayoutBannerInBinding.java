/*
 * Exposes the single banner view of the layout_banner_in layout and static factories that inflate
 * or bind that layout. Calls without a component fetch DataBindingUtil.getDefaultComponent and
 * forward to the deprecated overloads. Those pass R.layout.layout_banner_in to
 * ViewDataBinding.inflateInternal or bind and return the typed binding.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.banner.ViewPager2Banner;

/**
 * Views of the layout_banner_in layout.
 */
public abstract class LayoutBannerInBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2Banner adBannerViewPage;

  /**
   * Only stores the banner view found by the subclass. The subclass passes 0 as _localFieldCount
   * because nothing observable is watched.
   */
  protected LayoutBannerInBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2Banner adBannerViewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adBannerViewPage = adBannerViewPage;
  }

  @NonNull
  public static LayoutBannerInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, which may be null, and keeps the caller's parent and
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBannerInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBannerInBinding>inflateInternal(inflater, R.layout.layout_banner_in, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBannerInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutBannerInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view without parent layout
    // parameters.
    return ViewDataBinding.<LayoutBannerInBinding>inflateInternal(inflater, R.layout.layout_banner_in, null, false, component);
  }

  public static LayoutBannerInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBannerInBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for layout_banner_in, so view should be that layout's root.
    return (LayoutBannerInBinding)bind(component, view, R.layout.layout_banner_in);
  }
}
