/*
 * Gives typed access to a view tree inflated from item_gift_vp. The inflate methods create a new
 * tree and the bind methods wrap one that exists, both returning the result cast to this type.
 * Calls without a component forward DataBindingUtil's default component to the deprecated
 * overloads, which call ViewDataBinding with the item_gift_vp layout id. The class declares no
 * view fields and no variables.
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
 * Views of the item_gift_vp layout.
 */
public abstract class ItemGiftVpBinding extends ViewDataBinding {
  protected ItemGiftVpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemGiftVpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout params and the tree is returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftVpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGiftVpBinding>inflateInternal(inflater, R.layout.item_gift_vp, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGiftVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftVpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the inflated tree is left detached and takes no layout params
    // from a parent.
    return ViewDataBinding.<ItemGiftVpBinding>inflateInternal(inflater, R.layout.item_gift_vp, null, false, component);
  }

  public static ItemGiftVpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftVpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_gift_vp, because the layout id picks the
    // binding that gets built.
    return (ItemGiftVpBinding)bind(component, view, R.layout.item_gift_vp);
  }
}
