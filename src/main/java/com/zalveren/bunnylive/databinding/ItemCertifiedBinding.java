/*
 * Provides a binding for item_certified that has no view fields beyond the root. It offers static
 * methods to inflate the layout or to bind an existing view. Calls without a component fill in
 * DataBindingUtil's default and then go to the deprecated overloads, which pass the layout id to
 * ViewDataBinding.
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
 * Views of the item_certified layout.
 */
public abstract class ItemCertifiedBinding extends ViewDataBinding {
  /**
   * No child views are exposed, so only the root, the component and the observable field count
   * reach the base class.
   */
  protected ItemCertifiedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCertifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true and root is not null, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCertifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCertifiedBinding>inflateInternal(inflater, R.layout.item_certified, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCertifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCertifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller has to add it to a
    // container.
    return ViewDataBinding.<ItemCertifiedBinding>inflateInternal(inflater, R.layout.item_certified, null, false, component);
  }

  public static ItemCertifiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCertifiedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the matching binding type; the cast relies on the
    // view having been inflated from item_certified.
    return (ItemCertifiedBinding)bind(component, view, R.layout.item_certified);
  }
}
