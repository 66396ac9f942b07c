/*
 * Declares typed view handles for the blind-box gift dialog layout (a list and three text views),
 * with static methods that inflate the layout or attach to an existing view of it. It has no bound
 * variables, so callers fill the views directly through the public fields.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.bunnylive.R;

public abstract class DialogBlindBoxGiftBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds views already located and cast by the concrete subclass; the parameter order must match
   * the order in which that subclass passes them.
   */
  protected DialogBlindBoxGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvConfirm, TextView tvHint, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogBlindBoxGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBlindBoxGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_blind_box_gift; the parent supplies layout parameters and receives the view
    // only when attachToRoot is true.
    return ViewDataBinding.<DialogBlindBoxGiftBinding>inflateInternal(inflater, R.layout.dialog_blind_box_gift, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBlindBoxGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBlindBoxGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBlindBoxGiftBinding>inflateInternal(inflater, R.layout.dialog_blind_box_gift, null, false, component);
  }

  public static DialogBlindBoxGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBlindBoxGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout rather than creating one.
    return (DialogBlindBoxGiftBinding)bind(component, view, R.layout.dialog_blind_box_gift);
  }
}
