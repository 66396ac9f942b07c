/*
 * Provides typed factories for the pk_success layout, which has no variables and no named child
 * views. The inflate overloads either take a component or fetch DataBindingUtil's default one,
 * then reach ViewDataBinding.inflateInternal with R.layout.pk_success. The bind overloads wrap a
 * tree that was inflated elsewhere, through ViewDataBinding.bind, using the same layout id.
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

/**
 * Views of the pk_success layout.
 */
public abstract class PkSuccessBinding extends ViewDataBinding {
  /**
   * PkSuccessBindingImpl calls this with a local field count of zero because nothing in the layout
   * is observed.
   */
  protected PkSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PkSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This overload delegates to the four-argument form with the default component, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PkSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root is
    // used only for layout parameters.
    return ViewDataBinding.<PkSuccessBinding>inflateInternal(inflater, R.layout.pk_success, root, attachToRoot, component);
  }

  @NonNull
  public static PkSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PkSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false leaves the returned root detached, with no container layout
    // parameters.
    return ViewDataBinding.<PkSuccessBinding>inflateInternal(inflater, R.layout.pk_success, null, false, component);
  }

  public static PkSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PkSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only when the view's layout is pk_success. A view from another layout
    // yields a different binding class.
    return (PkSuccessBinding)bind(component, view, R.layout.pk_success);
  }
}
