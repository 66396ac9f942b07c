/*
 * Gives typed access to the two views of the viplist_item layout, an ImageView and a TextView,
 * with no bindable variables. The static factories are the way code obtains it. The inflate
 * overloads create the view tree, and the bind overloads wrap a tree that already exists, all
 * through ViewDataBinding with R.layout.viplist_item. The overloads without a component use
 * DataBindingUtil's default component.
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
 * Views of the viplist_item layout.
 */
public abstract class ViplistItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvContext;

  /**
   * A subclass finds the two views, and this constructor stores them in their final fields.
   */
  protected ViplistItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView tvContext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvContext = tvContext;
  }

  @NonNull
  public static ViplistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies the parent, and it attaches the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViplistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A caller-chosen component, which may be null, takes the place of the default.
    return ViewDataBinding.<ViplistItemBinding>inflateInternal(inflater, R.layout.viplist_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViplistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViplistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViplistItemBinding>inflateInternal(inflater, R.layout.viplist_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static ViplistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViplistItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from viplist_item.
    return (ViplistItemBinding)bind(component, view, R.layout.viplist_item);
  }
}
