package com.zalveren.bunnylive.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalveren.bunnylive.R;

public class PkSuccessDialogFragment_ViewBinding implements Unbinder {
  private PkSuccessDialogFragment target;

  private View view2131297077;

  @UiThread
  public PkSuccessDialogFragment_ViewBinding(final PkSuccessDialogFragment target, View source) {
    this.target = target;

    View view;
    target.pkTitle = Utils.findRequiredViewAsType(source, R.id.pk_title, "field 'pkTitle'", TextView.class);
    target.pkDes = Utils.findRequiredViewAsType(source, R.id.pk_des, "field 'pkDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'okBtn' and method 'onClick'");
    target.okBtn = Utils.castView(view, R.id.ok, "field 'okBtn'", ImageView.class);
    view2131297077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.resultBg = Utils.findRequiredViewAsType(source, R.id.result_bg, "field 'resultBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PkSuccessDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pkTitle = null;
    target.pkDes = null;
    target.okBtn = null;
    target.resultBg = null;

    view2131297077.setOnClickListener(null);
    view2131297077 = null;
  }
}
