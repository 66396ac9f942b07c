/*
 * Holds the seven views of the dialog_mounts_buy layout that carry ids: three ImageViews and four
 * TextViews. It also offers the usual factories for building the binding. Inflation runs through
 * ViewDataBinding.inflateInternal and binding an existing view runs through the inherited bind,
 * both with R.layout.dialog_mounts_buy. The concrete subclass casts the mapped views and passes
 * them in through the constructor.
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
 * Views of the dialog_mounts_buy layout.
 */
public abstract class DialogMountsBuyBinding extends ViewDataBinding {
  /**
   * The ImageView under iv_close. No listener is set here, so click handling lives with whoever
   * uses the binding.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLevel;

  /**
   * The TextView under tv_confirm. It is mapped to the last slot, 7, even though it is listed
   * fourth among the fields.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * View parameters are ordered alphabetically by field name, not by slot. The subclass must pass
   * each cast in that same order.
   */
  protected DialogMountsBuyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivIcon, ImageView ivLevel, TextView tvConfirm, TextView tvDescribe, TextView tvHint, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivLevel = ivLevel;
    this.tvConfirm = tvConfirm;
    this.tvDescribe = tvDescribe;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  /**
   * Default component. With attachToRoot false, root only lends layout parameters.
   */
  @NonNull
  public static DialogMountsBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null and is passed through untouched.
   */
  @Deprecated
  @NonNull
  public static DialogMountsBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMountsBuyBinding>inflateInternal(inflater, R.layout.dialog_mounts_buy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no container layout parameters until it is attached.
   */
  @NonNull
  public static DialogMountsBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMountsBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogMountsBuyBinding>inflateInternal(inflater, R.layout.dialog_mounts_buy, null, false, component);
  }

  /**
   * Binds a view already inflated from dialog_mounts_buy, using the default component.
   */
  public static DialogMountsBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMountsBuyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMountsBuyBinding)bind(component, view, R.layout.dialog_mounts_buy);
  }
}
