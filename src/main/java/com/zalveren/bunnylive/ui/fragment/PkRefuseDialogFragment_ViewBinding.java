package com.zalveren.bunnylive.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalveren.bunnylive.R;

public class PkRefuseDialogFragment_ViewBinding implements Unbinder {
  private PkRefuseDialogFragment target;

  private View view2131297439;

  private View view2131297493;

  @UiThread
  public PkRefuseDialogFragment_ViewBinding(final PkRefuseDialogFragment target, View source) {
    this.target = target;

    View view;
    target.refuse_content = Utils.findRequiredViewAsType(source, R.id.refuse_content, "field 'refuse_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_pk, "method 'onClick'");
    view2131297439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse, "method 'onClick'");
    view2131297493 = view;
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
    PkRefuseDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refuse_content = null;

    view2131297439.setOnClickListener(null);
    view2131297439 = null;
    view2131297493.setOnClickListener(null);
    view2131297493 = null;
  }
}
