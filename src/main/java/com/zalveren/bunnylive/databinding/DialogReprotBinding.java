/*
 * Abstract data-binding type for the dialog_reprot layout, which exposes no views and no
 * variables. Each static factory ends in either ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The library then returns the concrete subclass it maps
 * to that layout.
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
 * Views of the dialog_reprot layout.
 */
public abstract class DialogReprotBinding extends ViewDataBinding {
  protected DialogReprotBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogReprotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the app-wide default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReprotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReprotBinding>inflateInternal(inflater, R.layout.dialog_reprot, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReprotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's XML layout params are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReprotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogReprotBinding>inflateInternal(inflater, R.layout.dialog_reprot, null, false, component);
  }

  public static DialogReprotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReprotBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_reprot layout, because the cast assumes the
    // library built a binding of this type.
    return (DialogReprotBinding)bind(component, view, R.layout.dialog_reprot);
  }
}
