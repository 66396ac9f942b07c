/*
 * Abstract data-binding type for empty_info, exposing six views and two bindable variables: a
 * child-click listener and a position. The setters are abstract so the concrete subclass can mark
 * its dirty flags and notify observers. The getters simply return the protected fields the
 * subclass writes. The static factories delegate to the library with the empty_info layout id, and
 * the constructor sets the view fields once from the subclass's slot array.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.OnItemChildClickListener;

/**
 * Views of the empty_info layout and its variables.
 */
public abstract class EmptyInfoBinding extends ViewDataBinding {
  /**
   * Clicks on this view, emptyTvRefresh, llFindSimilar and tvGoupdate are forwarded by the
   * subclass to mClick. ivData and tvContent receive no listener.
   */
  @NonNull
  public final TextView btnRefresh;

  @NonNull
  public final TextView emptyTvRefresh;

  @NonNull
  public final ImageView ivData;

  @NonNull
  public final LinearLayout llFindSimilar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGoupdate;

  /**
   * Written only through the subclass's setClick and may be null. While it is null, clicks on the
   * four wired views are dropped.
   */
  @Bindable
  protected OnItemChildClickListener mClick;

  /**
   * Boxed so it can be null. The click handler unboxes a null value as 0.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The parameter order is fixed here. The subclass reorders its slot array to fit it.
   */
  protected EmptyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnRefresh, TextView emptyTvRefresh, ImageView ivData, LinearLayout llFindSimilar, TextView tvContent, TextView tvGoupdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.emptyTvRefresh = emptyTvRefresh;
    this.ivData = ivData;
    this.llFindSimilar = llFindSimilar;
    this.tvContent = tvContent;
    this.tvGoupdate = tvGoupdate;
  }

  /**
   * Implementations also set a dirty bit, notify observers and request a rebind, so use this
   * method rather than writing mClick directly.
   */
  public abstract void setClick(@Nullable OnItemChildClickListener click);

  @Nullable
  public OnItemChildClickListener getClick() {
    return mClick;
  }

  /**
   * Implementations flag the change and notify observers for BR.position.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static EmptyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyInfoBinding>inflateInternal(inflater, R.layout.empty_info, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent, so no container layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EmptyInfoBinding>inflateInternal(inflater, R.layout.empty_info, null, false, component);
  }

  public static EmptyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated empty_info layout, because the result is cast to this type.
    return (EmptyInfoBinding)bind(component, view, R.layout.empty_info);
  }
}
