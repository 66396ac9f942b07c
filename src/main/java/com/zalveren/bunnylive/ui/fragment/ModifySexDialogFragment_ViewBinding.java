/*
 * Binds the layout of the sex-choice dialog to ModifySexDialogFragment. It stores two layout
 * containers on the fragment and attaches debouncing click listeners to three option rows and a
 * cancel view, all of which call the fragment's onClick(View). unbind() later nulls those fields
 * and detaches each listener.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalveren.bunnylive.R;

public class ModifySexDialogFragment_ViewBinding implements Unbinder {
  private ModifySexDialogFragment target;

  private View sexTwoView;
  private View sexOneView;
  private View sexZeroView;
  private View dismissView;

  /**
   * Throws during construction if any of the six required ids is missing from the given root view.
   */
  public ModifySexDialogFragment_ViewBinding(final ModifySexDialogFragment target, View source) {
    this.target = target;

    View view;
    // Both containers are only stored for the fragment's use; neither receives a listener here.
    target.ll_choose_sex = Utils.findRequiredViewAsType(source, R.id.ll_choose_sex, "field 'll_choose_sex'", LinearLayout.class);
    target.ll_choose_cancle = Utils.findRequiredViewAsType(source, R.id.ll_choose_cancle, "field 'll_choose_cancle'", LinearLayout.class);
    // The three option rows and the cancel view share the fragment's onClick, which must tell them
    // apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.ll_modify_sex_two, "method 'onClick'");
    sexTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_sex_one, "method 'onClick'");
    sexOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_modify_sex_zero, "method 'onClick'");
    sexZeroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_canle_modify_sex, "method 'onClick'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifySexDialogFragment target = this.target;
    // A second call fails because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_choose_sex = null;
    target.ll_choose_cancle = null;

    // Detaching the listeners releases the fragment reference captured by each anonymous listener.
    sexTwoView.setOnClickListener(null);
    sexTwoView = null;
    sexOneView.setOnClickListener(null);
    sexOneView = null;
    sexZeroView.setOnClickListener(null);
    sexZeroView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
