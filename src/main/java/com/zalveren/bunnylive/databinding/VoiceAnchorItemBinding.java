/*
 * Gives typed access to the voice_anchor_item layout: a background ImageView, three TextViews and
 * a LinearLayout of six slots. Each slot pairs a head image with a frame image, and all twelve are
 * CircleImageViews. There are no bindable variables. Instances come from the static inflate and
 * bind factories, which lead to ViewDataBinding with R.layout.voice_anchor_item. The overloads
 * without a component use DataBindingUtil's default component.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.CircleImageView;

/**
 * Views of the voice_anchor_item layout.
 */
public abstract class VoiceAnchorItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  /**
   * Head 1 of the six. It pairs with userFrame1, which has the same number.
   */
  @NonNull
  public final CircleImageView ivHead1;

  @NonNull
  public final CircleImageView ivHead2;

  @NonNull
  public final CircleImageView ivHead3;

  @NonNull
  public final CircleImageView ivHead4;

  @NonNull
  public final CircleImageView ivHead5;

  @NonNull
  public final CircleImageView ivHead6;

  /**
   * Container that holds the head and frame images.
   */
  @NonNull
  public final LinearLayout llHeads;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNums;

  /**
   * Frame for head 1. The numbering of frames follows the numbering of heads.
   */
  @NonNull
  public final CircleImageView userFrame1;

  @NonNull
  public final CircleImageView userFrame2;

  @NonNull
  public final CircleImageView userFrame3;

  @NonNull
  public final CircleImageView userFrame4;

  @NonNull
  public final CircleImageView userFrame5;

  @NonNull
  public final CircleImageView userFrame6;

  /**
   * Takes seventeen views in field-name order and stores each in its final field. The order the
   * caller must keep is bg, the six heads, the container, location, name, nums, then the six
   * frames. A shift here would put a view into the wrong field.
   */
  protected VoiceAnchorItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBg, CircleImageView ivHead1, CircleImageView ivHead2, CircleImageView ivHead3, CircleImageView ivHead4, CircleImageView ivHead5, CircleImageView ivHead6, LinearLayout llHeads, TextView tvLocation, TextView tvName, TextView tvNums, CircleImageView userFrame1, CircleImageView userFrame2, CircleImageView userFrame3, CircleImageView userFrame4, CircleImageView userFrame5, CircleImageView userFrame6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.ivHead4 = ivHead4;
    this.ivHead5 = ivHead5;
    this.ivHead6 = ivHead6;
    this.llHeads = llHeads;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNums = tvNums;
    this.userFrame1 = userFrame1;
    this.userFrame2 = userFrame2;
    this.userFrame3 = userFrame3;
    this.userFrame4 = userFrame4;
    this.userFrame5 = userFrame5;
    this.userFrame6 = userFrame6;
  }

  @NonNull
  public static VoiceAnchorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root is either the parent the view is attached to or, when attachToRoot is false, only the
    // source of layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceAnchorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The given component, which may be null, replaces the default one.
    return ViewDataBinding.<VoiceAnchorItemBinding>inflateInternal(inflater, R.layout.voice_anchor_item, root, attachToRoot, component);
  }

  @NonNull
  public static VoiceAnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is created detached, because the delegate passes a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoiceAnchorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VoiceAnchorItemBinding>inflateInternal(inflater, R.layout.voice_anchor_item, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated, for example a recycled list row.
   */
  public static VoiceAnchorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceAnchorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from voice_anchor_item.
    return (VoiceAnchorItemBinding)bind(component, view, R.layout.voice_anchor_item);
  }
}
