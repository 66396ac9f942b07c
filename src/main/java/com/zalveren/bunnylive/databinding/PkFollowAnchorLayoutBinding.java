/*
 * Binding type for pk_follow_anchor_layout that exposes no child views and no variables, only the
 * static factories. The overloads without a component supply DataBindingUtil.getDefaultComponent()
 * and forward to the overloads that take one. Those call the library with
 * R.layout.pk_follow_anchor_layout, either inflating the layout or looking up the binding for an
 * existing view.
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
 * Views of the pk_follow_anchor_layout layout.
 */
public abstract class PkFollowAnchorLayoutBinding extends ViewDataBinding {
  /**
   * There are no view fields, so the constructor only passes its arguments to ViewDataBinding.
   */
  protected PkFollowAnchorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PkFollowAnchorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PkFollowAnchorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<PkFollowAnchorLayoutBinding>inflateInternal(inflater, R.layout.pk_follow_anchor_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PkFollowAnchorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PkFollowAnchorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached.
    return ViewDataBinding.<PkFollowAnchorLayoutBinding>inflateInternal(inflater, R.layout.pk_follow_anchor_layout, null, false, component);
  }

  public static PkFollowAnchorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PkFollowAnchorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this view and layout id, and the result is narrowed to
    // this type.
    return (PkFollowAnchorLayoutBinding)bind(component, view, R.layout.pk_follow_anchor_layout);
  }
}
