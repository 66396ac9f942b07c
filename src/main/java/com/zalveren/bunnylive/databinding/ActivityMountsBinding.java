/*
 * Entry points for the activity_mounts layout, which exposes no view fields: the class only
 * inflates the layout or binds an existing view, with the root reachable through ViewDataBinding.
 * Overloads without a component argument fill in DataBindingUtil's default component and delegate
 * to the deprecated ones carrying R.layout.activity_mounts.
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

/**
 * Views of the activity_mounts layout.
 */
public abstract class ActivityMountsBinding extends ViewDataBinding {
  /**
   * With no views or variables to hold, the constructor only forwards to ViewDataBinding.
   */
  protected ActivityMountsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root gets the inflated layout added when attachToRoot is true; otherwise it just informs
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityMountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMountsBinding>inflateInternal(inflater, R.layout.activity_mounts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMountsBinding>inflateInternal(inflater, R.layout.activity_mounts, null, false, component);
  }

  public static ActivityMountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding obtained for an activity_mounts view to this type.
   */
  @Deprecated
  public static ActivityMountsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMountsBinding)bind(component, view, R.layout.activity_mounts);
  }
}
