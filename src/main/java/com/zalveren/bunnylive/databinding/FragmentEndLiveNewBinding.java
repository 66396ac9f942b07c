/*
 * Holds the views of the fragment_end_live_new layout plus one bindable variable, a click
 * listener, and provides static factories that inflate that layout or bind an existing tree of it.
 * Setting the listener is abstract: the concrete subclass stores it in mClick and chooses which
 * views receive it, while getClick here only reads the field back. All factories go through
 * ViewDataBinding with R.layout.fragment_end_live_new, and the overloads without a component use
 * DataBindingUtil's default one.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

/**
 * Views of the fragment_end_live_new layout and its variables.
 */
public abstract class FragmentEndLiveNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btClose;

  @NonNull
  public final Button btStayRoom;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvBabyCount;

  @NonNull
  public final TextView tvCoinCount;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final TextView tvViewer;

  @NonNull
  public final TextView upgradeAnchor;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Arguments are in alphabetical order of field name. The subclass matches each one to its slot
   * in the bindings array, so adding or renaming a view shifts this order.
   */
  protected FragmentEndLiveNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btClose, Button btStayRoom, ImageView ivBg, LinearLayout llContent, TextView tvBabyCount, TextView tvCoinCount, TextView tvLiveTime, TextView tvValidTime, TextView tvViewer, TextView upgradeAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.btStayRoom = btStayRoom;
    this.ivBg = ivBg;
    this.llContent = llContent;
    this.tvBabyCount = tvBabyCount;
    this.tvCoinCount = tvCoinCount;
    this.tvLiveTime = tvLiveTime;
    this.tvValidTime = tvValidTime;
    this.tvViewer = tvViewer;
    this.upgradeAnchor = upgradeAnchor;
  }

  /**
   * The implementation shown stores the listener, sets a dirty bit and schedules a rebind that
   * attaches it to btClose, upgradeAnchor and btStayRoom.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    // Returns the last listener set, or null if setClick has not been called yet.
    return mClick;
  }

  @NonNull
  public static FragmentEndLiveNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEndLiveNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEndLiveNewBinding>inflateInternal(inflater, R.layout.fragment_end_live_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEndLiveNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEndLiveNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the returned root is detached and must be added to a view tree
    // by the caller.
    return ViewDataBinding.<FragmentEndLiveNewBinding>inflateInternal(inflater, R.layout.fragment_end_live_new, null, false, component);
  }

  public static FragmentEndLiveNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEndLiveNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_end_live_new.
    return (FragmentEndLiveNewBinding)bind(component, view, R.layout.fragment_end_live_new);
  }
}
