/*
 * Holds references to a header, a divider view, a sticky list and the swipe-refresh layout, filled
 * by the generated subclass. The constructor receives six views in a fixed order but keeps only
 * four of them as public fields.
 */
package com.zalveren.bunnylive.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.ui.view.StickyLayout;
import com.app.ui.view.StickyRecyclerView;

public abstract class ActivitysLayoutBinding extends ViewDataBinding {

  public final View activityLine;

  public final LinearLayout llHead;

  public final StickyRecyclerView recyclerView;

  public final SwipeRefreshLayout swipeLayout;

  /**
   * The argument order must match the slot casts in the subclass constructor.
   */
  protected ActivitysLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View activityLine, LinearLayout llHead, StickyRecyclerView recyclerView,
      RelativeLayout stickyLayoutContainer, StickyLayout swipeLayoutContainer,
      SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLine = activityLine;
    this.llHead = llHead;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }
}
