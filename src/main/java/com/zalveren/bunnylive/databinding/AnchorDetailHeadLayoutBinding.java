/*
 * Gives typed access to the views of the anchor_detail_head_layout resource and carries one
 * bindable click listener shared by them. Callers get an instance from the static inflate or bind
 * factories, each of which passes that same layout to ViewDataBinding, using DataBindingUtil's
 * default component when none is given. AnchorDetailHeadLayoutBindingImpl fills the view fields
 * through the protected constructor and implements setClick, while getClick reads the shared
 * mClick field.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.AnchorLevelView;
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.ui.view.GradeLevelView;
import com.zalveren.bunnylive.ui.view.PhotoView;
import com.zalveren.bunnylive.ui.view.TwoLineTextView;

public abstract class AnchorDetailHeadLayoutBinding extends ViewDataBinding {
  @Bindable
  protected View.OnClickListener mClick;

  public final @NonNull AnchorLevelView alvAnchorLevel;

  public final @NonNull PhotoView gloryIcon;

  public final @NonNull ImageView ivEdit;

  public final @NonNull ImageView ivHeadBg;

  public final @NonNull ImageView ivLive;

  public final @NonNull ImageView ivVideo;

  public final @NonNull TextView liveTip;

  public final @NonNull RelativeLayout llLiving;

  public final @NonNull ConstraintLayout rlUserBg;

  public final @NonNull TextView tvEditRed;

  public final @NonNull TextView tvIdx;

  public final @NonNull TwoLineTextView tvIncome;

  public final @NonNull TextView tvLocaltion;

  public final @NonNull TextView tvNickName;

  public final @NonNull TwoLineTextView tvSend;

  public final @NonNull TwoLineTextView tvUserFans;

  public final @NonNull TwoLineTextView tvUserFollow;

  public final @NonNull CircleImageView userFrame;

  public final @NonNull GradeLevelView userGradeLevel;

  public final @NonNull CircleImageView userHead;

  /**
   * Each view argument goes into a final field and is assigned once, so the references stay fixed
   * for the life of the binding; _localFieldCount is the number of observed fields, which the Impl
   * passes as 0.
   */
  protected AnchorDetailHeadLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnchorLevelView alvAnchorLevel, PhotoView gloryIcon, ImageView ivEdit, ImageView ivHeadBg,
      ImageView ivLive, ImageView ivVideo, TextView liveTip, RelativeLayout llLiving,
      ConstraintLayout rlUserBg, TextView tvEditRed, TextView tvIdx, TwoLineTextView tvIncome,
      TextView tvLocaltion, TextView tvNickName, TwoLineTextView tvSend,
      TwoLineTextView tvUserFans, TwoLineTextView tvUserFollow, CircleImageView userFrame,
      GradeLevelView userGradeLevel, CircleImageView userHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alvAnchorLevel = alvAnchorLevel;
    this.gloryIcon = gloryIcon;
    this.ivEdit = ivEdit;
    this.ivHeadBg = ivHeadBg;
    this.ivLive = ivLive;
    this.ivVideo = ivVideo;
    this.liveTip = liveTip;
    this.llLiving = llLiving;
    this.rlUserBg = rlUserBg;
    this.tvEditRed = tvEditRed;
    this.tvIdx = tvIdx;
    this.tvIncome = tvIncome;
    this.tvLocaltion = tvLocaltion;
    this.tvNickName = tvNickName;
    this.tvSend = tvSend;
    this.tvUserFans = tvUserFans;
    this.tvUserFollow = tvUserFollow;
    this.userFrame = userFrame;
    this.userGradeLevel = userGradeLevel;
    this.userHead = userHead;
  }

  /**
   * Kept abstract so the Impl can store the listener and request a rebind in one call; null is
   * allowed.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  public @Nullable View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Inflates a new hierarchy with no parent and does not attach it, so no container's layout
   * params are applied.
   */
  public static AnchorDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnchorDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnchorDetailHeadLayoutBinding>inflateInternal(inflater, R.layout.anchor_detail_head_layout, null, false, component);
  }

  /**
   * Passes root and attachToRoot through unchanged; with attachToRoot true the new hierarchy is
   * added to root, as with LayoutInflater.
   */
  public static AnchorDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnchorDetailHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnchorDetailHeadLayoutBinding>inflateInternal(inflater, R.layout.anchor_detail_head_layout, root, attachToRoot, component);
  }

  /**
   * Wraps a view that already holds this layout's hierarchy instead of inflating a new one.
   */
  public static AnchorDetailHeadLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnchorDetailHeadLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by the same layout resource,
    // anchor_detail_head_layout.
    return (AnchorDetailHeadLayoutBinding)bind(component, view, R.layout.anchor_detail_head_layout);
  }
}
