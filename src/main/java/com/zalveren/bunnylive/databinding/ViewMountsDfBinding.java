/*
 * Holds the views of the view_mounts_df layout: a title, a card image, a price text and two button
 * texts. Static methods either inflate the layout or bind a view already inflated from it. Both
 * paths build the concrete subclass through ViewDataBinding, using DataBindingUtil's default
 * component unless a component is passed.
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
 * Views of the view_mounts_df layout.
 */
public abstract class ViewMountsDfBinding extends ViewDataBinding {
  @NonNull
  public final TextView btLeft;

  @NonNull
  public final TextView btRight;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the five views in parameter order. The subclass must pass them in the same order, since
   * four of the five share the TextView type and a swap would not fail to compile.
   */
  protected ViewMountsDfBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btLeft, TextView btRight, ImageView ivCard, TextView tvPrice, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.ivCard = ivCard;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewMountsDfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the component-taking form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMountsDfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<ViewMountsDfBinding>inflateInternal(inflater, R.layout.view_mounts_df, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMountsDfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMountsDfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned view is detached and has no container layout parameters.
    return ViewDataBinding.<ViewMountsDfBinding>inflateInternal(inflater, R.layout.view_mounts_df, null, false, component);
  }

  public static ViewMountsDfBinding bind(@NonNull View view) {
    // Binds with the default component; the view must be the root of a view_mounts_df inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMountsDfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being keyed by the view_mounts_df layout id.
    return (ViewMountsDfBinding)bind(component, view, R.layout.view_mounts_df);
  }
}
