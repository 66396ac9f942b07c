/*
 * Exposes six views of item_mounts_item, three ImageViews and three TextViews, as public final
 * fields. Static inflate methods create the layout and bind methods wrap an existing view, each
 * returning it as this type. Calls without a component pass DataBindingUtil's default component on
 * to the deprecated forms, which call ViewDataBinding with the item_mounts_item layout id. No
 * bindable variables are declared.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

/**
 * Views of the item_mounts_item layout.
 */
public abstract class ItemMountsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTitle;

  /**
   * The implementing class passes the views from its lookup array in this parameter order. The
   * fields are final, so each keeps the same view for the binding's whole life.
   */
  protected ItemMountsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, ImageView ivLevel, ImageView ivPlay, TextView tvConfirm, TextView tvDescribe, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivLevel = ivLevel;
    this.ivPlay = ivPlay;
    this.tvConfirm = tvConfirm;
    this.tvDescribe = tvDescribe;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMountsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root gives only layout params and the new tree is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMountsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMountsItemBinding>inflateInternal(inflater, R.layout.item_mounts_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMountsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMountsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false produce a detached tree with no parent layout params.
    return ViewDataBinding.<ItemMountsItemBinding>inflateInternal(inflater, R.layout.item_mounts_item, null, false, component);
  }

  public static ItemMountsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMountsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding to build, and the cast assumes the view came
    // from item_mounts_item.
    return (ItemMountsItemBinding)bind(component, view, R.layout.item_mounts_item);
  }
}
