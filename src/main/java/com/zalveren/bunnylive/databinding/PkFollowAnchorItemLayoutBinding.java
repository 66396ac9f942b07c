/*
 * Holds typed references to the five views with ids in pk_follow_anchor_item_layout: three
 * TextViews, a GradeLevelView and a CircleImageView. Static factories inflate the layout or attach
 * to a view that already exists. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one, which pass
 * R.layout.pk_follow_anchor_item_layout to the library. The layout declares no variables, so
 * callers fill in these views directly through the fields.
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
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.ui.view.GradeLevelView;

/**
 * Views of the pk_follow_anchor_item_layout layout.
 */
public abstract class PkFollowAnchorItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView followAction;

  @NonNull
  public final TextView tvIndex;

  /**
   * A project view type. The subclass casts the found view to it, so the layout must declare this
   * element with this class.
   */
  @NonNull
  public final GradeLevelView userGradeLevel;

  /**
   * Also a project view type. A different class in the layout would fail the subclass's cast.
   */
  @NonNull
  public final CircleImageView userHead;

  @NonNull
  public final TextView userNick;

  /**
   * Views arrive already cast by the subclass; this constructor only stores them.
   */
  protected PkFollowAnchorItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView followAction, TextView tvIndex, GradeLevelView userGradeLevel, CircleImageView userHead, TextView userNick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followAction = followAction;
    this.tvIndex = tvIndex;
    this.userGradeLevel = userGradeLevel;
    this.userHead = userHead;
    this.userNick = userNick;
  }

  @NonNull
  public static PkFollowAnchorItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PkFollowAnchorItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<PkFollowAnchorItemLayoutBinding>inflateInternal(inflater, R.layout.pk_follow_anchor_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PkFollowAnchorItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PkFollowAnchorItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller decides where the returned root view is placed.
    return ViewDataBinding.<PkFollowAnchorItemLayoutBinding>inflateInternal(inflater, R.layout.pk_follow_anchor_item_layout, null, false, component);
  }

  public static PkFollowAnchorItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PkFollowAnchorItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this view and layout id, and the result is narrowed to
    // this type.
    return (PkFollowAnchorItemLayoutBinding)bind(component, view, R.layout.pk_follow_anchor_item_layout);
  }
}
