/*
 * Gives typed access to the ten views of the view_super_permission_df layout: nine TextViews and
 * one LinearLayout. It also holds one bindable variable, a click listener, which a subclass sets.
 * The static inflate and bind factories all lead to ViewDataBinding's inflateInternal or bind with
 * this layout's resource id. The overloads without a component argument fill in DataBindingUtil's
 * default component.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

/**
 * Views of the view_super_permission_df layout and its variables.
 */
public abstract class ViewSuperPermissionDfBinding extends ViewDataBinding {
  @NonNull
  public final TextView block;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView invite;

  @NonNull
  public final TextView kickOut;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final TextView operateBlackUser;

  @NonNull
  public final TextView operateViceOwner;

  @NonNull
  public final TextView report;

  @NonNull
  public final TextView seal;

  @NonNull
  public final TextView superkit;

  /**
   * Bindable listener shared by the layout's views; it stays null until a subclass assigns it,
   * since nothing in this class does.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Each view argument is stored once in its final field. The count of observed local fields goes
   * straight to ViewDataBinding.
   */
  protected ViewSuperPermissionDfBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView block, TextView cancel, TextView invite, TextView kickOut, LinearLayout llData, TextView operateBlackUser, TextView operateViceOwner, TextView report, TextView seal, TextView superkit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.cancel = cancel;
    this.invite = invite;
    this.kickOut = kickOut;
    this.llData = llData;
    this.operateBlackUser = operateBlackUser;
    this.operateViceOwner = operateViceOwner;
    this.report = report;
    this.seal = seal;
    this.superkit = superkit;
  }

  /**
   * The subclass stores the listener and schedules whatever rebinding the layout needs.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  /**
   * Returns the current listener, which is null before any setClick.
   */
  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * With attachToRoot true the new view is added to root. With it false, root only supplies layout
   * parameters. Either way the binding is returned.
   */
  @NonNull
  public static ViewSuperPermissionDfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the caller's component, which may be null, instead of the default one.
   */
  @Deprecated
  @NonNull
  public static ViewSuperPermissionDfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSuperPermissionDfBinding>inflateInternal(inflater, R.layout.view_super_permission_df, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view comes back detached and has no parent-derived layout
   * parameters.
   */
  @NonNull
  public static ViewSuperPermissionDfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSuperPermissionDfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewSuperPermissionDfBinding>inflateInternal(inflater, R.layout.view_super_permission_df, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ViewSuperPermissionDfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSuperPermissionDfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from view_super_permission_df.
    return (ViewSuperPermissionDfBinding)bind(component, view, R.layout.view_super_permission_df);
  }
}
