/*
 * Holds the two image views of the login_module_layout layout and static factories that inflate or
 * bind it. The overloads without a component fetch DataBindingUtil.getDefaultComponent and forward
 * to the deprecated overloads. Those pass R.layout.login_module_layout to
 * ViewDataBinding.inflateInternal or bind. The concrete subclass finds the views and hands them in
 * through the protected constructor.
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

/**
 * Views of the login_module_layout layout.
 */
public abstract class LoginModuleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final ImageView ivTwitter;

  /**
   * Stores the views in the order given. The subclass passes slot 1 as ivGoogle and slot 2 as
   * ivTwitter, with 0 local fields.
   */
  protected LoginModuleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGoogle, ImageView ivTwitter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoogle = ivGoogle;
    this.ivTwitter = ivTwitter;
  }

  @NonNull
  public static LoginModuleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null and is passed on unchanged with the caller's parent and
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginModuleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginModuleLayoutBinding>inflateInternal(inflater, R.layout.login_module_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoginModuleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginModuleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the returned view
    // goes.
    return ViewDataBinding.<LoginModuleLayoutBinding>inflateInternal(inflater, R.layout.login_module_layout, null, false, component);
  }

  public static LoginModuleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginModuleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned for login_module_layout is cast to this type, so view should be the
    // root of that layout.
    return (LoginModuleLayoutBinding)bind(component, view, R.layout.login_module_layout);
  }
}
