/*
 * Typed view holder for the near_anchor_list_item layout, with one field per named child: three
 * images, a SimpleDraweeView cover, two text views and a MarqueeText nickname. Inflate overloads
 * create the tree, and bind overloads wrap one already inflated. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() into inflateInternal or bind with
 * R.layout.near_anchor_list_item. The fields are final and set only by the constructor.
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
import com.zalveren.bunnylive.util.MarqueeText;

/**
 * Views of the near_anchor_list_item layout.
 */
public abstract class NearAnchorListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIsnew;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivPkTag;

  /**
   * Typed as Fresco's SimpleDraweeView, so the view at this id in the layout must be of that
   * class.
   */
  @NonNull
  public final SimpleDraweeView sdAnchorCover;

  @NonNull
  public final TextView tvArea;

  /**
   * Declared as MarqueeText rather than TextView, so the layout must use that class for this id or
   * the subclass cast fails.
   */
  @NonNull
  public final MarqueeText tvNickname;

  @NonNull
  public final TextView tvViewNum;

  /**
   * Parameters come in field-name order, and the subclass maps its slots onto them. Adding a view
   * therefore means changing this signature and the subclass call together.
   */
  protected NearAnchorListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIsnew, ImageView ivLock, ImageView ivPkTag, SimpleDraweeView sdAnchorCover, TextView tvArea, MarqueeText tvNickname, TextView tvViewNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIsnew = ivIsnew;
    this.ivLock = ivLock;
    this.ivPkTag = ivPkTag;
    this.sdAnchorCover = sdAnchorCover;
    this.tvArea = tvArea;
    this.tvNickname = tvNickname;
    this.tvViewNum = tvViewNum;
  }

  @NonNull
  public static NearAnchorListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NearAnchorListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NearAnchorListItemBinding>inflateInternal(inflater, R.layout.near_anchor_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static NearAnchorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, leaving the root unattached.
   */
  @Deprecated
  @NonNull
  public static NearAnchorListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NearAnchorListItemBinding>inflateInternal(inflater, R.layout.near_anchor_list_item, null, false, component);
  }

  public static NearAnchorListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearAnchorListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NearAnchorListItemBinding)bind(component, view, R.layout.near_anchor_list_item);
  }
}
