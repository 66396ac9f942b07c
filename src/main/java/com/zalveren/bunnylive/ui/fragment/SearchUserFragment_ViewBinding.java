/*
 * Binds a SearchUserFragment's view fields and click handlers to views found under a source view,
 * and undoes that binding later. The constructor looks up each required view, stores it on the
 * target, and attaches debouncing listeners that forward clicks on two views to the target's
 * onClick. Those two views are kept here so unbind can detach their listeners, and unbind clears
 * every bound field.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.LoadMoreRecyclerView;

public class SearchUserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SearchUserFragment target;

  private View searchDeleteView;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View onClickView;

  public SearchUserFragment_ViewBinding(final SearchUserFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LoadMoreRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.recommendView = Utils.findRequiredViewAsType(source, R.id.recommend_view, "field 'recommendView'", LinearLayout.class);
    target.searchUserContentView = Utils.findRequiredViewAsType(source, R.id.search_user_content_view, "field 'searchUserContentView'", LinearLayout.class);
    View view;
    // One lookup serves both the searchDelete field and its click listener, so the same view is
    // cast, stored and wired.
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'searchDelete' and method 'onClick'");
    target.searchDelete = Utils.castView(view, R.id.search_delete, "field 'searchDelete'", ImageView.class);
    searchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommendRecyclerview, "field 'recommendRecyclerView'", LoadMoreRecyclerView.class);
    // Bound by a literal resource id with no field on the target; only its clicks are forwarded.
    view = Utils.findRequiredView(source, 2131298129, "method 'onClick'");
    onClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchUserFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noData = null;
    target.recommendView = null;
    target.searchUserContentView = null;
    target.searchDelete = null;
    target.recommendRecyclerView = null;

    searchDeleteView.setOnClickListener(null);
    searchDeleteView = null;
    onClickView.setOnClickListener(null);
    onClickView = null;
  }
}
