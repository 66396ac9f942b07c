/*
 * Gives typed access to the ad container FrameLayout and the ConvenientBanner of item_discover_ad.
 * Static methods inflate the layout or bind an existing view. Overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding, which returns the subclass with both fields filled.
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
 * Views of the item_discover_ad layout.
 */
public abstract class ItemDiscoverAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ConvenientBanner banner;

  /**
   * Fields are assigned in parameter order, adView then banner; the subclass has to pass its slots
   * in that order as well.
   */
  protected ItemDiscoverAdBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adView, ConvenientBanner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.banner = banner;
  }

  @NonNull
  public static ItemDiscoverAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root, attachToRoot decides whether the item view is added to that parent or
    // only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscoverAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscoverAdBinding>inflateInternal(inflater, R.layout.item_discover_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscoverAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscoverAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view comes back detached and without layout parameters from a
    // parent.
    return ViewDataBinding.<ItemDiscoverAdBinding>inflateInternal(inflater, R.layout.item_discover_ad, null, false, component);
  }

  public static ItemDiscoverAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoverAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class chooses the binding type from the layout id, and this cast depends on that id
    // being item_discover_ad.
    return (ItemDiscoverAdBinding)bind(component, view, R.layout.item_discover_ad);
  }
}
