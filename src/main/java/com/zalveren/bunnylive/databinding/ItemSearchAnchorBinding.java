/*
 * Exposes three child views of the item_search_anchor layout as final fields, each filled once by
 * the constructor: a TextView, an ImageView and a Fresco SimpleDraweeView. The static inflate and
 * bind overloads all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. Where no component is given, they use DataBindingUtil's default component.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalveren.bunnylive.R;

/**
 * Views of the item_search_anchor layout.
 */
public abstract class ItemSearchAnchorBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from a view that the subclass finds in the tree. The annotation
   * marks it as never null.
   */
  @NonNull
  public final TextView cityView;

  @NonNull
  public final ImageView localIv;

  /**
   * Typed as Fresco's SimpleDraweeView, so its image-loading methods are callable without a cast.
   */
  @NonNull
  public final SimpleDraweeView userHead;

  /**
   * This parameter order is the contract with subclasses, which must pass a TextView, then an
   * ImageView, then a SimpleDraweeView.
   */
  protected ItemSearchAnchorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cityView, ImageView localIv, SimpleDraweeView userHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityView = cityView;
    this.localIv = localIv;
    this.userHead = userHead;
  }

  @NonNull
  public static ItemSearchAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default-component form. attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated form, which forwards the caller's component unchanged.
    return ViewDataBinding.<ItemSearchAnchorBinding>inflateInternal(inflater, R.layout.item_search_anchor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no container-supplied layout parameters apply and the caller
    // must attach the view itself.
    return ViewDataBinding.<ItemSearchAnchorBinding>inflateInternal(inflater, R.layout.item_search_anchor, null, false, component);
  }

  public static ItemSearchAnchorBinding bind(@NonNull View view) {
    // Wraps an already-inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchAnchorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this view belonging to item_search_anchor.
    return (ItemSearchAnchorBinding)bind(component, view, R.layout.item_search_anchor);
  }
}
