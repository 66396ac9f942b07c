/*
 * Holds the single text view of the rv_manager_layout layout and gives static ways to obtain such
 * a holder, either by inflating the layout or by attaching to a view already inflated from it.
 * Every entry point ends in ViewDataBinding, which builds the concrete subclass for this layout
 * id. The overloads without a component argument pass DataBindingUtil's default component, so
 * callers normally never supply one.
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

import com.zalveren.bunnylive.R;

/**
 * Views of the rv_manager_layout layout.
 */
public abstract class RvManagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMsg;

  /**
   * The view arrives already found by the subclass; this constructor only stores it, and the field
   * stays fixed for the life of the holder.
   */
  protected RvManagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
  }

  @NonNull
  public static RvManagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths produce the
    // same kind of holder.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvManagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it; with true, the inflated view becomes a child of root.
    return ViewDataBinding.<RvManagerLayoutBinding>inflateInternal(inflater, R.layout.rv_manager_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RvManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvManagerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed and nothing is attached, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<RvManagerLayoutBinding>inflateInternal(inflater, R.layout.rv_manager_layout, null, false, component);
  }

  public static RvManagerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvManagerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from rv_manager_layout; the lookup is keyed by that layout id, which is
    // why the cast to this type holds.
    return (RvManagerLayoutBinding)bind(component, view, R.layout.rv_manager_layout);
  }
}
