package com.zalveren.bunnylive.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalveren.bunnylive.R;

public class PkSendInvitationDialogFragment_ViewBinding implements Unbinder {
  private PkSendInvitationDialogFragment target;

  private View view2131296960;

  private View view2131297974;

  @UiThread
  public PkSendInvitationDialogFragment_ViewBinding(final PkSendInvitationDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back_btn' and method 'onClick'");
    target.back_btn = Utils.castView(view, R.id.back_btn, "field 'back_btn'", ImageView.class);
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChangeList, "field 'tvChangeList' and method 'onClick'");
    target.tvChangeList = Utils.castView(view, R.id.tvChangeList, "field 'tvChangeList'", TextView.class);
    view2131297974 = view;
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
    PkSendInvitationDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.back_btn = null;
    target.tvChangeList = null;

    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131297974.setOnClickListener(null);
    view2131297974 = null;
  }
}
