/*
 * Gives typed access to twelve views of the view_blindbox layout, including a RecyclerView, three
 * TextViews, a Group and a Space. It can inflate the layout or bind a view tree already inflated
 * from it. Overloads without a component argument fetch DataBindingUtil's default component and
 * forward to the ones that take it. Those pass R.layout.view_blindbox to ViewDataBinding, which
 * returns the subclass instance that fills the final fields.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.bunnylive.R;

public abstract class ViewBlindboxBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group draws nothing itself; it refers to other views in the same
   * ConstraintLayout, so setting its visibility sets theirs.
   */
  @NonNull
  public final Group gpView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rlBg is the layout's root: the subclass fills it from array slot 0, which holds the inflated
   * root view.
   */
  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in alphabetical parameter order and stores each one unchanged. The subclass
   * decides which array slot feeds which parameter.
   */
  protected ViewBlindboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContainer, View divider, Group gpView, ImageView ivBack, ImageView ivBg,
      ImageView ivDetail, RecyclerView recyclerView, RelativeLayout rlBg, Space space,
      TextView tvDescribe, TextView tvHint, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.divider = divider;
    this.gpView = gpView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivDetail = ivDetail;
    this.recyclerView = recyclerView;
    this.rlBg = rlBg;
    this.space = space;
    this.tvDescribe = tvDescribe;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewBlindboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBlindboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_blindbox under root. With attachToRoot false, the new tree uses root
    // only for layout parameters.
    return ViewDataBinding.<ViewBlindboxBinding>inflateInternal(inflater, R.layout.view_blindbox, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBlindboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBlindboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ViewBlindboxBinding>inflateInternal(inflater, R.layout.view_blindbox, null, false, component);
  }

  public static ViewBlindboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBlindboxBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from view_blindbox, since the cast expects that layout's
    // binding type.
    return (ViewBlindboxBinding)bind(component, view, R.layout.view_blindbox);
  }
}
