/*
 * Abstract data-binding type for discover_home_item, exposing an ad FrameLayout and a
 * ConvenientBanner. The constructor stores the two views in final public fields after the concrete
 * subclass has found them in the inflated layout. The static factories pick a parent, attach mode
 * and component, and delegate to ViewDataBinding with the discover_home_item layout id.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.banner.ConvenientBanner;

/**
 * Views of the discover_home_item layout.
 */
public abstract class DiscoverHomeItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ConvenientBanner banner;

  /**
   * The arguments arrive as adView then banner. The subclass casts its slot array into this order.
   */
  protected DiscoverHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adView, ConvenientBanner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.banner = banner;
  }

  @NonNull
  public static DiscoverHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiscoverHomeItemBinding>inflateInternal(inflater, R.layout.discover_home_item, root, attachToRoot, component);
  }

  @NonNull
  public static DiscoverHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent, so no container layout params apply to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DiscoverHomeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DiscoverHomeItemBinding>inflateInternal(inflater, R.layout.discover_home_item, null, false, component);
  }

  public static DiscoverHomeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiscoverHomeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of an inflated discover_home_item layout, because the returned
    // binding is cast to this type.
    return (DiscoverHomeItemBinding)bind(component, view, R.layout.discover_home_item);
  }
}
