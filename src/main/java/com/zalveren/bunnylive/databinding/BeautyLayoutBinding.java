/*
 * Holds the single BeautyFilterSettingView of the beauty_layout resource and offers static
 * factories that inflate or bind that layout through ViewDataBinding. DataBindingUtil's default
 * component is used when none is given.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.BeautyFilterSettingView;

public abstract class BeautyLayoutBinding extends ViewDataBinding {
  public final @NonNull BeautyFilterSettingView beauty;

  /**
   * The view reference is assigned once into a final field; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected BeautyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BeautyFilterSettingView beauty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beauty = beauty;
  }

  /**
   * Inflates a new, unattached hierarchy with no parent.
   */
  public static BeautyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeautyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BeautyLayoutBinding>inflateInternal(inflater, R.layout.beauty_layout, null, false, component);
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root.
   */
  public static BeautyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeautyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BeautyLayoutBinding>inflateInternal(inflater, R.layout.beauty_layout, root, attachToRoot, component);
  }

  /**
   * Wraps a view that already holds the beauty_layout hierarchy.
   */
  public static BeautyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BeautyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BeautyLayoutBinding)bind(component, view, R.layout.beauty_layout);
  }
}
