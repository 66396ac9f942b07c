/*
 * Exposes the three views of item_list_roam, two TextViews and an ImageView, as public final
 * fields set once in the constructor. Static inflate methods create the layout and bind methods
 * attach to an existing view, and each returns this type. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding with the
 * item_list_roam layout id. No bindable variables are declared.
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
 * Views of the item_list_roam layout.
 */
public abstract class ItemListRoamBinding extends ViewDataBinding {
  @NonNull
  public final TextView globalName;

  @NonNull
  public final TextView globalNum;

  @NonNull
  public final ImageView ivFlag;

  /**
   * The implementing class supplies these views from its lookup array in this parameter order.
   * Because the fields are final, each field points at the same view for the binding's whole life.
   */
  protected ItemListRoamBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView globalName, TextView globalNum, ImageView ivFlag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.globalName = globalName;
    this.globalNum = globalNum;
    this.ivFlag = ivFlag;
  }

  @NonNull
  public static ItemListRoamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. False uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListRoamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListRoamBinding>inflateInternal(inflater, R.layout.item_list_roam, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListRoamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListRoamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the tree detached with no parent layout params.
    return ViewDataBinding.<ItemListRoamBinding>inflateInternal(inflater, R.layout.item_list_roam, null, false, component);
  }

  public static ItemListRoamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListRoamBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the lookup builds, and the cast assumes the view came
    // from item_list_roam.
    return (ItemListRoamBinding)bind(component, view, R.layout.item_list_roam);
  }
}
