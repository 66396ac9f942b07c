/*
 * Gives typed access to the icon image and count text of item_blind_box_gift_item. A binding can
 * be made by inflating that layout or by attaching to a view that is already inflated. The
 * overloads without a component fill in DataBindingUtil's default component and then call the
 * deprecated overloads that take one. Both paths pass through ViewDataBinding, which returns the
 * concrete subclass with these fields set.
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
 * Views of the item_blind_box_gift_item layout.
 */
public abstract class ItemBlindBoxGiftItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCount;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the views arrive
   * already cast by the subclass constructor.
   */
  protected ItemBlindBoxGiftItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
  }

  @NonNull
  public static ItemBlindBoxGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot set to true, the inflated view is also added to that
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlindBoxGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlindBoxGiftItemBinding>inflateInternal(inflater, R.layout.item_blind_box_gift_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlindBoxGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBlindBoxGiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the item view comes back detached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<ItemBlindBoxGiftItemBinding>inflateInternal(inflater, R.layout.item_blind_box_gift_item, null, false, component);
  }

  public static ItemBlindBoxGiftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlindBoxGiftItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding class to build for this view; the cast
    // depends on that id matching this class.
    return (ItemBlindBoxGiftItemBinding)bind(component, view, R.layout.item_blind_box_gift_item);
  }
}
