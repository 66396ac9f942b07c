/*
 * Holds six child views of the item_search layout as final fields, each assigned once through the
 * protected constructor: a GradeLevelView, a SimpleDraweeView, two ImageViews and two MarqueeText
 * views. The static inflate and bind overloads all funnel into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_search. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and those that take one are marked deprecated.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.GradeLevelView;
import com.zalveren.bunnylive.util.MarqueeText;

/**
 * Views of the item_search layout.
 */
public abstract class ItemSearchBinding extends ViewDataBinding {
  /**
   * Like every view field here, it is assigned only in the constructor and annotated as never
   * null.
   */
  @NonNull
  public final GradeLevelView userGradeLevel;

  @NonNull
  public final SimpleDraweeView userHead;

  @NonNull
  public final ImageView userLiveType;

  /**
   * Typed as MarqueeText, so changing the view class in the layout means changing this type and
   * the subclass cast together.
   */
  @NonNull
  public final MarqueeText userNick;

  @NonNull
  public final ImageView userSex;

  @NonNull
  public final MarqueeText userSign;

  /**
   * Subclasses must pass the views in this parameter order, which is the alphabetical order of the
   * field names.
   */
  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, GradeLevelView userGradeLevel, SimpleDraweeView userHead, ImageView userLiveType, MarqueeText userNick, ImageView userSex, MarqueeText userSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userGradeLevel = userGradeLevel;
    this.userHead = userHead;
    this.userLiveType = userLiveType;
    this.userNick = userNick;
    this.userSex = userSex;
    this.userSign = userSign;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. root and attachToRoot behave as they do in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated form, which forwards the caller's component to the base inflater.
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, null, false, component);
  }

  public static ItemSearchBinding bind(@NonNull View view) {
    // Attaches a binding to a view that was already inflated from item_search.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by this layout id, and the cast narrows it to this type.
    return (ItemSearchBinding)bind(component, view, R.layout.item_search);
  }
}
