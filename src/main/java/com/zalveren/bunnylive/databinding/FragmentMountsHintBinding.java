/*
 * Declares the binding for R.layout.fragment_mounts_hint, with four views (ivBack, rlToolBar,
 * tvContent and tvTitle) held as final fields set once in the constructor. The inflate and bind
 * overloads all resolve through ViewDataBinding with that layout id, using DataBindingUtil's
 * default component when none is given.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

public abstract class FragmentMountsHintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlToolBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by a subclass with the views it has already located; _localFieldCount tells the base
   * how many observable fields it tracks.
   */
  protected FragmentMountsHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RelativeLayout rlToolBar, TextView tvContent, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlToolBar = rlToolBar;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses root only for layout parameters unless attachToRoot is true, in which case the view is
   * added to it.
   */
  @NonNull
  public static FragmentMountsHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMountsHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMountsHintBinding>inflateInternal(inflater, R.layout.fragment_mounts_hint, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMountsHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  @Deprecated
  public static FragmentMountsHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMountsHintBinding>inflateInternal(inflater, R.layout.fragment_mounts_hint, null, false, component);
  }

  public static FragmentMountsHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated fragment_mounts_hint layout for the cast to hold.
   */
  @Deprecated
  public static FragmentMountsHintBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMountsHintBinding)bind(component, view, R.layout.fragment_mounts_hint);
  }
}
