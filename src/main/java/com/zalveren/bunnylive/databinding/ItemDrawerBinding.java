/*
 * Gives typed access to the online status image, the player head image and the mic name text of
 * item_drawer. A binding can be made by inflating the layout or by binding an existing view.
 * Overloads without a component fill in DataBindingUtil's default and forward to the deprecated
 * overloads. These pass the layout id to ViewDataBinding, which builds the subclass and sets the
 * three fields.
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
 * Views of the item_drawer layout.
 */
public abstract class ItemDrawerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOnlineStatu;

  @NonNull
  public final ImageView ivPlayerHead;

  @NonNull
  public final TextView tvMicName;

  /**
   * The three views are stored in parameter order; the subclass supplies them from the slots that
   * match their ids, which are not in parameter order.
   */
  protected ItemDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivOnlineStatu, ImageView ivPlayerHead, TextView tvMicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOnlineStatu = ivOnlineStatu;
    this.ivPlayerHead = ivPlayerHead;
    this.tvMicName = tvMicName;
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDrawerBinding>inflateInternal(inflater, R.layout.item_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is returned with no parent and no parent layout parameters.
    return ViewDataBinding.<ItemDrawerBinding>inflateInternal(inflater, R.layout.item_drawer, null, false, component);
  }

  public static ItemDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding type the base class creates, and the cast depends on it
    // being item_drawer.
    return (ItemDrawerBinding)bind(component, view, R.layout.item_drawer);
  }
}
