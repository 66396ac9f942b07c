/*
 * Provides typed inflate and bind entry points for the item_setting_manager layout, which
 * publishes no child views. Each overload reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_setting_manager. The overloads lacking a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
 * Views of the item_setting_manager layout.
 */
public abstract class ItemSettingManagerBinding extends ViewDataBinding {
  /**
   * Protected, so only subclasses create instances. The field count is the number of observables
   * the base class tracks.
   */
  protected ItemSettingManagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSettingManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default-component form. When attachToRoot is true, the result is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated variant, which passes an explicit component straight to the base class.
    return ViewDataBinding.<ItemSettingManagerBinding>inflateInternal(inflater, R.layout.item_setting_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form, with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSettingManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the view is returned detached.
    return ViewDataBinding.<ItemSettingManagerBinding>inflateInternal(inflater, R.layout.item_setting_manager, null, false, component);
  }

  public static ItemSettingManagerBinding bind(@NonNull View view) {
    // Binds an existing view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding registered for this view belongs to this layout.
    return (ItemSettingManagerBinding)bind(component, view, R.layout.item_setting_manager);
  }
}
