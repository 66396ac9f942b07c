/*
 * Declares typed handles for a layout holding an SVGAImageView, a BigGiftTitleLayout, a
 * ConstraintLayout, a LinearLayout, two ImageViews and three TextViews, plus the static factories
 * that create them. The inflate and bind overloads without a component fill in DataBindingUtil's
 * default component and forward to the deprecated overloads. Those pass
 * R.layout.svga_anim_fragment to inflateInternal or to the base bind. The protected constructor
 * only stores the views a subclass has already resolved, so each final field keeps the same view
 * for the binding's lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.BigGiftTitleLayout;

public abstract class SvgaAnimFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGive;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final SVGAImageView ivSvga;

  @NonNull
  public final LinearLayout llBigGiftTitle;

  @NonNull
  public final BigGiftTitleLayout rlBigGiftLayout;

  @NonNull
  public final ConstraintLayout rlSvga;

  @NonNull
  public final TextView tvFromName;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvToName;

  protected SvgaAnimFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGive, ImageView ivLevel, SVGAImageView ivSvga, LinearLayout llBigGiftTitle,
      BigGiftTitleLayout rlBigGiftLayout, ConstraintLayout rlSvga, TextView tvFromName,
      TextView tvGiftName, TextView tvToName) {
    // _localFieldCount tells the base class how many observable fields it must track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGive = ivGive;
    this.ivLevel = ivLevel;
    this.ivSvga = ivSvga;
    this.llBigGiftTitle = llBigGiftTitle;
    this.rlBigGiftLayout = rlBigGiftLayout;
    this.rlSvga = rlSvga;
    this.tvFromName = tvFromName;
    this.tvGiftName = tvGiftName;
    this.tvToName = tvToName;
  }

  @NonNull
  public static SvgaAnimFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root. With false, root only supplies
    // layout params and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SvgaAnimFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the inflated resource, and the result is typed to this class through
    // the explicit type argument.
    return ViewDataBinding.<SvgaAnimFragmentBinding>inflateInternal(inflater, R.layout.svga_anim_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SvgaAnimFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and without attaching, so the caller must place the returned root
    // into a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SvgaAnimFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means no container layout params are applied while inflating.
    return ViewDataBinding.<SvgaAnimFragmentBinding>inflateInternal(inflater, R.layout.svga_anim_fragment, null, false, component);
  }

  public static SvgaAnimFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SvgaAnimFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id choosing this binding type for the view.
    return (SvgaAnimFragmentBinding)bind(component, view, R.layout.svga_anim_fragment);
  }
}
