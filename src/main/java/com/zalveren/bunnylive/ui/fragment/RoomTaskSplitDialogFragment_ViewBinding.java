/*
 * Wires a dialog fragment's red-packet views and OK button to its fields, then clears them again.
 * The constructor looks up each required view in source, casts it to the field's type, and sends
 * debounced clicks on btn_ok to target.onClick. unbind must be called once afterwards, because a
 * second call throws.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.SBRedPacketRelativeLayout;

public class RoomTaskSplitDialogFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private RoomTaskSplitDialogFragment target;

  /**
   * Kept separately so unbind can still detach the click listener after target.btnOk has been set
   * to null.
   */
  private View btnOkView;

  @UiThread
  public RoomTaskSplitDialogFragment_ViewBinding(final RoomTaskSplitDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.rl_red = Utils.findRequiredViewAsType(source, R.id.rl_red, "field 'rl_red'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rlSdAnim = Utils.findRequiredViewAsType(source, R.id.rl_sd_anim, "field 'rlSdAnim'", SBRedPacketRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomTaskSplitDialogFragment target = this.target;
    // unbind is one-shot: a repeat call finds target already null and fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_red = null;
    target.tvMoney = null;
    target.rlSdAnim = null;
    target.btnOk = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
