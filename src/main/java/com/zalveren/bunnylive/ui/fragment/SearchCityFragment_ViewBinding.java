/*
 * Connects SearchCityFragment's seven view fields to views found in its inflated layout, wires the
 * delete icon's clicks to the fragment's onClick, and undoes all of this in unbind. Each lookup
 * fails with the given description if a view is missing or has the wrong type, so the layout must
 * contain every id used here.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.LoadMoreRecyclerView;

public class SearchCityFragment_ViewBinding implements Unbinder {
  private SearchCityFragment target;

  /**
   * Retained so unbind can remove the listener after the fragment's searchDelete field has been
   * set to null.
   */
  private View searchDeleteView;

  @UiThread
  public SearchCityFragment_ViewBinding(final SearchCityFragment target, View source) {
    this.target = target;

    View view;
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    target.cityContentView = Utils.findRequiredViewAsType(source, R.id.city_content_view, "field 'cityContentView'", LinearLayout.class);
    target.searchCityContentView = Utils.findRequiredViewAsType(source, R.id.search_city_content_view, "field 'searchCityContentView'", LinearLayout.class);
    target.recommendView = Utils.findRequiredViewAsType(source, R.id.recommend_view, "field 'recommendView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'searchDelete' and method 'onClick'");
    target.searchDelete = Utils.castView(view, R.id.search_delete, "field 'searchDelete'", ImageView.class);
    searchDeleteView = view;
    // Debounced clicks on the delete icon reach onClick, whose search_delete branch clears the
    // stored history.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two grids are looked up after the delete icon, but order does not matter because each
    // lookup is independent.
    target.recommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_recycler_view, "field 'recommendRecyclerView'", LoadMoreRecyclerView.class);
    target.resultRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_recycler_view, "field 'resultRecyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCityFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noData = null;
    target.cityContentView = null;
    target.searchCityContentView = null;
    target.recommendView = null;
    target.searchDelete = null;
    target.recommendRecyclerView = null;
    target.resultRecyclerView = null;

    searchDeleteView.setOnClickListener(null);
    searchDeleteView = null;
  }
}
