/*
 * Gives typed access to the image, price text and name text of item_gift. A binding can be made by
 * inflating the layout or by binding a view that already exists. Overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those pass the
 * layout id to ViewDataBinding, which returns the subclass with all three fields set.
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
 * Views of the item_gift layout.
 */
public abstract class ItemGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gridItemImg;

  @NonNull
  public final TextView gridItemPrice;

  @NonNull
  public final TextView tvGiftName;

  /**
   * The views are stored in parameter order, image, price, then name, and each arrives already
   * cast by the subclass constructor.
   */
  protected ItemGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView gridItemImg, TextView gridItemPrice, TextView tvGiftName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridItemImg = gridItemImg;
    this.gridItemPrice = gridItemPrice;
    this.tvGiftName = tvGiftName;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGiftBinding>inflateInternal(inflater, R.layout.item_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the item view comes back detached.
    return ViewDataBinding.<ItemGiftBinding>inflateInternal(inflater, R.layout.item_gift, null, false, component);
  }

  public static ItemGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build, and the cast depends on that id
    // being item_gift.
    return (ItemGiftBinding)bind(component, view, R.layout.item_gift);
  }
}
