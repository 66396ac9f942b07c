/*
 * Provides typed entry points for the pk_refuse layout. Each inflate overload inflates
 * R.layout.pk_refuse through ViewDataBinding.inflateInternal, and bind attaches a binding to a
 * view tree that is already inflated. The overloads without a component look up DataBindingUtil's
 * default component and then delegate, so every path ends in the same two library calls. The
 * layout has no variables and no named child views.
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
 * Views of the pk_refuse layout.
 */
public abstract class PkRefuseBinding extends ViewDataBinding {
  /**
   * PkRefuseBindingImpl passes zero here because the layout observes no fields.
   */
  protected PkRefuseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PkRefuseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent may return null, and the four-argument overload accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PkRefuseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned root view is
    // not added to it.
    return ViewDataBinding.<PkRefuseBinding>inflateInternal(inflater, R.layout.pk_refuse, root, attachToRoot, component);
  }

  @NonNull
  public static PkRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PkRefuseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent means the root view is inflated without layout parameters from any
    // container.
    return ViewDataBinding.<PkRefuseBinding>inflateInternal(inflater, R.layout.pk_refuse, null, false, component);
  }

  public static PkRefuseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PkRefuseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from pk_refuse, because bind picks the
    // binding class by that layout id.
    return (PkRefuseBinding)bind(component, view, R.layout.pk_refuse);
  }
}
