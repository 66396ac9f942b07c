/*
 * Gives typed access to a view tree inflated from item_gift_pager. The inflate methods build a new
 * tree and the bind methods attach to one that already exists, and each returns the binding cast
 * to this type. Overloads without a component pass DataBindingUtil's default component on to the
 * deprecated forms, which do the work through ViewDataBinding. The class declares no view fields
 * and no variables.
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
 * Views of the item_gift_pager layout.
 */
public abstract class ItemGiftPagerBinding extends ViewDataBinding {
  protected ItemGiftPagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemGiftPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the new tree is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGiftPagerBinding>inflateInternal(inflater, R.layout.item_gift_pager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGiftPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the new tree is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemGiftPagerBinding>inflateInternal(inflater, R.layout.item_gift_pager, null, false, component);
  }

  public static ItemGiftPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to build for this view. The cast assumes the
    // view came from item_gift_pager.
    return (ItemGiftPagerBinding)bind(component, view, R.layout.item_gift_pager);
  }
}
