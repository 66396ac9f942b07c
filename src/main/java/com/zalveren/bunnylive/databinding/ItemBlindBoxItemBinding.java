/*
 * Gives typed access to the icon image and coin text of item_blind_box_item. A binding can be made
 * by inflating that layout or by binding a view that already exists. Overloads without a component
 * use DataBindingUtil's default component and delegate to the deprecated forms that take one.
 * These forms call ViewDataBinding, which builds the concrete subclass and fills the two view
 * fields.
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
 * Views of the item_blind_box_item layout.
 */
public abstract class ItemBlindBoxItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCoin;

  /**
   * The view arguments come already cast from the subclass constructor; _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected ItemBlindBoxItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvCoin = tvCoin;
  }

  @NonNull
  public static ItemBlindBoxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the new view is added to root; with false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlindBoxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlindBoxItemBinding>inflateInternal(inflater, R.layout.item_blind_box_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlindBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlindBoxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned item view has no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<ItemBlindBoxItemBinding>inflateInternal(inflater, R.layout.item_blind_box_item, null, false, component);
  }

  public static ItemBlindBoxItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlindBoxItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class uses the layout id to choose the binding type for the view, and the cast
    // depends on that choice.
    return (ItemBlindBoxItemBinding)bind(component, view, R.layout.item_blind_box_item);
  }
}
