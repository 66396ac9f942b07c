/*
 * Holds typed references to the views of the main_fragment layout and one bindable click-listener
 * variable. It also offers static factories that inflate or bind the layout. Calls without a
 * component fetch DataBindingUtil.getDefaultComponent and forward to the deprecated overloads.
 * Those pass R.layout.main_fragment to ViewDataBinding.inflateInternal or bind. The protected
 * constructor only stores the views a concrete subclass found. setClick is abstract so the
 * subclass decides how a new listener reaches the views, and getClick returns the stored value.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.AnchorFamilyView;
import com.zalveren.bunnylive.ui.view.AnchorListView;
import com.zalveren.bunnylive.ui.view.CountAnimatorView;
import com.zalveren.bunnylive.ui.view.HorizontalSlideLayout;
import com.zalveren.bunnylive.ui.view.MarqueeTextView;

/**
 * Views of the main_fragment layout and its variables.
 */
public abstract class MainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AnchorListView anchorRecycleView;

  @NonNull
  public final CountAnimatorView countView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFamilyAnchor;

  @NonNull
  public final AnchorFamilyView llFamilyLayout;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llWater;

  @NonNull
  public final HorizontalSlideLayout mainRoot;

  /**
   * This field is another binding object rather than a view, so the views of that part of the
   * screen are reached through its own fields.
   */
  @NonNull
  public final PublicAnchorPreviewViewBinding sdPublicAnchor;

  @NonNull
  public final FrameLayout topLayerLayout;

  @NonNull
  public final MarqueeTextView tvFamily;

  @NonNull
  public final TextView tvUserIdx;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Twelve views arrive already cast. The constructor stores them one for one and registers
   * nothing itself beyond what _localFieldCount tells the parent.
   */
  protected MainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AnchorListView anchorRecycleView, CountAnimatorView countView, ImageView ivClose, ImageView ivFamilyAnchor, AnchorFamilyView llFamilyLayout, LinearLayout llRight, LinearLayout llWater, HorizontalSlideLayout mainRoot, PublicAnchorPreviewViewBinding sdPublicAnchor, FrameLayout topLayerLayout, MarqueeTextView tvFamily, TextView tvUserIdx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorRecycleView = anchorRecycleView;
    this.countView = countView;
    this.ivClose = ivClose;
    this.ivFamilyAnchor = ivFamilyAnchor;
    this.llFamilyLayout = llFamilyLayout;
    this.llRight = llRight;
    this.llWater = llWater;
    this.mainRoot = mainRoot;
    this.sdPublicAnchor = sdPublicAnchor;
    this.topLayerLayout = topLayerLayout;
    this.tvFamily = tvFamily;
    this.tvUserIdx = tvUserIdx;
  }

  /**
   * Subclasses store the listener and arrange a rebind. A null listener is allowed by the
   * annotation.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    // Returns null until setClick has been called with a listener.
    return mClick;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component can be null and is forwarded with the caller's parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only to produce layout parameters, following
    // LayoutInflater rules.
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root view stands alone until the caller adds it
    // somewhere.
    return ViewDataBinding.<MainFragmentBinding>inflateInternal(inflater, R.layout.main_fragment, null, false, component);
  }

  public static MainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for main_fragment, so view should be that layout's root.
    return (MainFragmentBinding)bind(component, view, R.layout.main_fragment);
  }
}
