/*
 * Holds typed references to the hot-anchor screen's views: a ConstraintLayout root, a
 * SmartRefreshLayout wrapping the anchor RecyclerView, and an image button. It also declares two
 * layout variables, a click listener and a haveData flag. The implementation maps the views,
 * stores the variables, and applies haveData to the refresh layout's visibility.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class HotAnchorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView anchorRecyclerView;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ConstraintLayout rlContent;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  protected HotAnchorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView anchorRecyclerView, ImageView ivChange, ConstraintLayout rlContent,
      SmartRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorRecyclerView = anchorRecyclerView;
    this.ivChange = ivChange;
    this.rlContent = rlContent;
    this.swipeLayout = swipeLayout;
  }

  /**
   * These are the layout variable setters. The implementation stores the value, marks its dirty
   * bit and schedules a rebind rather than touching views at once.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  public abstract void setHaveData(@Nullable Boolean haveData);
}
