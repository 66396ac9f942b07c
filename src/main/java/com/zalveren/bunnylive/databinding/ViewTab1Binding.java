/*
 * Declares the binding type for the view_tab1 layout, exposing its arrow ImageView and tvTabTitle
 * TextView as final fields, with inflate and bind entry points. It declares no bindable variables,
 * so the caller changes the title or arrow directly through these two fields.
 */
package com.zalveren.bunnylive.databinding;

import com.zalveren.bunnylive.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ViewTab1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView tvTabTitle;

  /**
   * The two views arrive in field order, arrow first, and each is assigned once.
   */
  protected ViewTab1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView tvTabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.tvTabTitle = tvTabTitle;
  }

  @NonNull
  public static ViewTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component; parent supplies layout params, and attachToParent decides
    // whether the root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewTab1Binding>inflateInternal(inflater, R.layout.view_tab1, parent, attachToParent, component);
  }

  @NonNull
  public static ViewTab1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root stays detached and receives no container layout params.
    return ViewDataBinding.<ViewTab1Binding>inflateInternal(inflater, R.layout.view_tab1, null, false, component);
  }

  public static ViewTab1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTab1Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated view_tab1 layout; the binding found for that layout id
    // is cast to this type.
    return (ViewTab1Binding)bind(component, view, R.layout.view_tab1);
  }
}
