/*
 * Holds the three TextViews of the activity_account layout as public fields. Each inflate and bind
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_account, using
 * DataBindingUtil's default component when none is passed. ActivityAccountBindingImpl supplies the
 * views found in the inflated tree.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

/**
 * Views of the activity_account layout.
 */
public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBinding;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvModify;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields; the views arrive
   * already cast by the subclass.
   */
  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBinding, TextView tvHint, TextView tvModify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBinding = tvBinding;
    this.tvHint = tvHint;
    this.tvModify = tvModify;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates into root but attaches only when attachToRoot is set; root still supplies the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root view is detached and the caller must add it.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_account layout; the cast relies on that.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
