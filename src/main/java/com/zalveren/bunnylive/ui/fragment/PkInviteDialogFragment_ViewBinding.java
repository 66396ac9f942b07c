/*
 * Binds the anchor head image and name views of PkInviteDialogFragment, and sends clicks on the
 * accept and cancel buttons to its onClick. The two buttons are looked up only to attach
 * listeners: no target field receives them. They are held in this class's own fields until unbind
 * clears the listeners. As with the other bindings, a second unbind call throws
 * IllegalStateException.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.CircleImageView;

public class PkInviteDialogFragment_ViewBinding implements Unbinder {
  private PkInviteDialogFragment target;

  private View view7f09002b;

  private View view7f090345;

  public PkInviteDialogFragment_ViewBinding(final PkInviteDialogFragment target, View source) {
    this.target = target;

    View view;
    target.anchorHead = Utils.findRequiredViewAsType(source, R.id.anchor_head, "field 'anchorHead'", CircleImageView.class);
    target.anchorNime = Utils.findRequiredViewAsType(source, R.id.anchor_nime, "field 'anchorNime'", TextView.class);
    // The message names only the method because no field is bound to this view; a missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.btn_accept, "method 'onClick'");
    view7f09002b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view7f090345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PkInviteDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anchorHead = null;
    target.anchorNime = null;

    view7f09002b.setOnClickListener(null);
    view7f09002b = null;
    view7f090345.setOnClickListener(null);
    view7f090345 = null;
  }
}
