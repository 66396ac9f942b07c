/*
 * Gives typed access to the views of one follow_anchor_list_item row: the cover image, nickname,
 * level view, status icon and status text, and the constraint layout that holds them. The layout
 * binds no variables, so callers set view content directly through these final fields. Rows are
 * created through the inflate overloads, all of which end in ViewDataBinding.inflateInternal with
 * R.layout.follow_anchor_list_item, or are attached to an existing row view with bind.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.AnchorLevelView;
import com.zalveren.bunnylive.util.MarqueeText;

/**
 * Views of the follow_anchor_list_item layout.
 */
public abstract class FollowAnchorListItemBinding extends ViewDataBinding {
  @NonNull
  public final AnchorLevelView alvAnchorLevel;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivStatu;

  /**
   * Fresco view. The cover image is shown by giving it a URI or a controller.
   */
  @NonNull
  public final SimpleDraweeView sdAnchorCover;

  @NonNull
  public final MarqueeText tvNickname;

  @NonNull
  public final TextView tvStatu;

  /**
   * All six views arrive already resolved from the subclass. They are never looked up again, so
   * the fields stay fixed for the life of the binding.
   */
  protected FollowAnchorListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AnchorLevelView alvAnchorLevel, ConstraintLayout clLayout, ImageView ivStatu, SimpleDraweeView sdAnchorCover, MarqueeText tvNickname, TextView tvStatu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alvAnchorLevel = alvAnchorLevel;
    this.clLayout = clLayout;
    this.ivStatu = ivStatu;
    this.sdAnchorCover = sdAnchorCover;
    this.tvNickname = tvNickname;
    this.tvStatu = tvStatu;
  }

  @NonNull
  public static FollowAnchorListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For RecyclerView rows, pass the parent and false. The row then gets the parent's layout
    // params, and the adapter does the attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowAnchorListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowAnchorListItemBinding>inflateInternal(inflater, R.layout.follow_anchor_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FollowAnchorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FollowAnchorListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the row's root are not turned into layout params.
    return ViewDataBinding.<FollowAnchorListItemBinding>inflateInternal(inflater, R.layout.follow_anchor_list_item, null, false, component);
  }

  public static FollowAnchorListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowAnchorListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Suits a ViewHolder that already holds the inflated row. The result is cast to this type.
    return (FollowAnchorListItemBinding)bind(component, view, R.layout.follow_anchor_list_item);
  }
}
