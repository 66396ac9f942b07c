/*
 * Holds the three views of the dialog_mounts_buy_success layout that carry ids: an ImageView and
 * two TextViews. It also provides the factories that produce the binding. Inflation goes through
 * ViewDataBinding.inflateInternal and attaching to an existing view goes through the inherited
 * bind, both keyed by R.layout.dialog_mounts_buy_success. The concrete subclass supplies the cast
 * views to the constructor.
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
 * Views of the dialog_mounts_buy_success layout.
 */
public abstract class DialogMountsBuySuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * The TextView under tv_confirm, at slot 3 in the mapped array.
   */
  @NonNull
  public final TextView tvConfirm;

  /**
   * The TextView under tv_describe, at slot 2. Its text is set by callers, since the binding
   * evaluates no expressions.
   */
  @NonNull
  public final TextView tvDescribe;

  /**
   * Parameters follow alphabetical field order (ivClose, tvConfirm, tvDescribe), which differs
   * from slot order for the two TextViews.
   */
  protected DialogMountsBuySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, TextView tvConfirm, TextView tvDescribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvDescribe = tvDescribe;
  }

  /**
   * Uses the default component. root receives the view only when attachToRoot is true.
   */
  @NonNull
  public static DialogMountsBuySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMountsBuySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMountsBuySuccessBinding>inflateInternal(inflater, R.layout.dialog_mounts_buy_success, root, attachToRoot, component);
  }

  /**
   * With no parent given, the root gets no container layout parameters.
   */
  @NonNull
  public static DialogMountsBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMountsBuySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogMountsBuySuccessBinding>inflateInternal(inflater, R.layout.dialog_mounts_buy_success, null, false, component);
  }

  /**
   * Binds a view already inflated from dialog_mounts_buy_success, using the default component.
   */
  public static DialogMountsBuySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMountsBuySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMountsBuySuccessBinding)bind(component, view, R.layout.dialog_mounts_buy_success);
  }
}
