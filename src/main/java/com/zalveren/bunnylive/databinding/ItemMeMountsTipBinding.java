/*
 * Declares the four views of item_me_mounts_tip as public final fields, plus bindable mClick and
 * mPosition variables that the tip row's click handling reads. The setters are abstract so the
 * implementing class can set dirty bits and notify observers, while the getters return the stored
 * values. Inflate methods create the layout and bind methods attach to an existing view. Overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding with the item_me_mounts_tip layout id.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.OnItemChildClickListener;

/**
 * Views of the item_me_mounts_tip layout and its variables.
 */
public abstract class ItemMeMountsTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView btSelect;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final TextView tvTime;

  /**
   * mClick is null until setClick is called. In ItemMeMountsTipBindingImpl, button clicks are
   * dropped while it is null.
   */
  @Bindable
  protected OnItemChildClickListener mClick;

  /**
   * The position is boxed so it can stay unset. When a click is reported, null becomes 0.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Views come from the implementing class in this parameter order and stay fixed, since the
   * fields are final.
   */
  protected ItemMeMountsTipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btSelect, ImageView ivHead, ImageView ivText, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSelect = btSelect;
    this.ivHead = ivHead;
    this.ivText = ivText;
    this.tvTime = tvTime;
  }

  /**
   * ItemMeMountsTipBindingImpl stores the listener, sets bit 0x1, notifies BR.click and requests a
   * rebind.
   */
  public abstract void setClick(@Nullable OnItemChildClickListener click);

  @Nullable
  public OnItemChildClickListener getClick() {
    return mClick;
  }

  /**
   * The implementation stores the position, sets bit 0x2 and notifies BR.position.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    // getPosition returns null until setPosition runs.
    return mPosition;
  }

  @NonNull
  public static ItemMeMountsTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMeMountsTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMeMountsTipBinding>inflateInternal(inflater, R.layout.item_me_mounts_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMeMountsTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMeMountsTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the new tree detached.
    return ViewDataBinding.<ItemMeMountsTipBinding>inflateInternal(inflater, R.layout.item_me_mounts_tip, null, false, component);
  }

  public static ItemMeMountsTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeMountsTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_me_mounts_tip, whose layout id selects the
    // binding built here.
    return (ItemMeMountsTipBinding)bind(component, view, R.layout.item_me_mounts_tip);
  }
}
