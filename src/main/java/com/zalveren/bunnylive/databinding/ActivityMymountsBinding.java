/*
 * Entry points for the activity_mymounts layout, a binding with no view fields or variables: it
 * can inflate the layout, optionally into a parent, or bind a view already inflated from it. Short
 * overloads supply DataBindingUtil's default component and defer to the deprecated ones, which
 * pass R.layout.activity_mymounts to ViewDataBinding.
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
 * Views of the activity_mymounts layout.
 */
public abstract class ActivityMymountsBinding extends ViewDataBinding {
  /**
   * Nothing to store beyond what ViewDataBinding keeps, so arguments pass straight through.
   */
  protected ActivityMymountsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMymountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMymountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root receives the inflated layout or only lends its layout
    // parameters.
    return ViewDataBinding.<ActivityMymountsBinding>inflateInternal(inflater, R.layout.activity_mymounts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMymountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMymountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false produce a detached view.
    return ViewDataBinding.<ActivityMymountsBinding>inflateInternal(inflater, R.layout.activity_mymounts, null, false, component);
  }

  public static ActivityMymountsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMymountsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMymountsBinding)bind(component, view, R.layout.activity_mymounts);
  }
}
