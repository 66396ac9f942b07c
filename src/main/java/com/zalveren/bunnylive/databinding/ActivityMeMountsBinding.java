/*
 * Typed access to the activity_me_mounts layout, exposing its RecyclerView as rvList, with static
 * helpers to inflate the layout or bind an existing view. Helpers without a component argument
 * supply DataBindingUtil's default one and delegate to the deprecated overloads, which pass
 * R.layout.activity_me_mounts to ViewDataBinding.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.bunnylive.R;

/**
 * Views of the activity_me_mounts layout.
 */
public abstract class ActivityMeMountsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * Keeps the RecyclerView found by the subclass; _localFieldCount is forwarded untouched to
   * ViewDataBinding.
   */
  protected ActivityMeMountsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityMeMountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeMountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeMountsBinding>inflateInternal(inflater, R.layout.activity_me_mounts, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated view is detached and never attached to a root.
   */
  @NonNull
  public static ActivityMeMountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeMountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeMountsBinding>inflateInternal(inflater, R.layout.activity_me_mounts, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_me_mounts rather than inflating a new one.
   */
  public static ActivityMeMountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeMountsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMeMountsBinding)bind(component, view, R.layout.activity_me_mounts);
  }
}
