/*
 * Gives typed access to the four views of the view_banner_vip_item layout. It can inflate that
 * layout or attach to a view tree already inflated from it. Each inflate and bind overload without
 * a component argument fetches DataBindingUtil's default component and forwards to the overload
 * that takes one. That overload hands the layout id to ViewDataBinding, which returns an instance
 * of the subclass that fills these final fields.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.util.MarqueeText;

public abstract class ViewBannerVipItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final View ivWhite;

  @NonNull
  public final MarqueeText tvVipTitle;

  /**
   * Receives views the subclass has already looked up and stores each one unchanged. The int count
   * goes straight to ViewDataBinding.
   */
  protected ViewBannerVipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBanner, ImageView ivVip, View ivWhite, MarqueeText tvVipTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
    this.ivVip = ivVip;
    this.ivWhite = ivWhite;
    this.tvVipTitle = tvVipTitle;
  }

  @NonNull
  public static ViewBannerVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was registered with DataBindingUtil, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBannerVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.view_banner_vip_item under root and returns the binding
    // built for the new tree. With attachToRoot false, root only supplies layout parameters and
    // the view stays detached.
    return ViewDataBinding.<ViewBannerVipItemBinding>inflateInternal(inflater, R.layout.view_banner_vip_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBannerVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBannerVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null root and no attaching, so the inflated view
    // has no parent.
    return ViewDataBinding.<ViewBannerVipItemBinding>inflateInternal(inflater, R.layout.view_banner_vip_item, null, false, component);
  }

  public static ViewBannerVipItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBannerVipItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from view_banner_vip_item, since the lookup
    // goes by that layout id.
    return (ViewBannerVipItemBinding)bind(component, view, R.layout.view_banner_vip_item);
  }
}
