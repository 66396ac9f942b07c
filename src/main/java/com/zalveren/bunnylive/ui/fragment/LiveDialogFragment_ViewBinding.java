/*
 * Connects a LiveDialogFragment to the views inside a source view. The constructor looks up each
 * required view by id, stores the typed ones in the fragment's fields, and sends thirteen views'
 * clicks to the fragment's single onClick, keeping each clicked view in a field of its own. Six
 * share views are used twice: as click targets and as entries of the ivShareChannel array. unbind
 * is meant to run once after construction; it nulls the fragment fields and detaches every
 * listener, and a second call throws.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalveren.bunnylive.R;

public class LiveDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, which sets it to null; that null is what marks the
   * binding as already cleared.
   */
  private LiveDialogFragment target;

  /**
   * Each view field keeps one clicked view so unbind can remove its listener later; there is one
   * such field per listener the constructor attaches.
   */
  private View view7f09070f;

  private View view7f0906ab;

  private View view7f0903b4;

  private View view7f0905c4;

  private View view7f0906a7;

  private View view7f0901d0;

  private View view7f0901d5;

  private View view7f09029b;

  private View view7f09085c;

  private View view7f0907c4;

  private View view7f0903aa;

  private View view7f090440;

  private View view7f090605;

  /**
   * Every lookup here is required: if an id is missing from source, or the view has the wrong
   * class, the call fails with the description string, which names the field or method involved.
   */
  public LiveDialogFragment_ViewBinding(LiveDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.local, "field 'local' and method 'onClick'");
    target.local = Utils.castView(view, R.id.local, "field 'local'", TextView.class);
    view7f09070f = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, so a double tap
    // does not reach onClick twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onClick, so the fragment must tell the views apart
        // by the clicked view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera, "field 'camera' and method 'onClick'");
    target.camera = Utils.castView(view, R.id.camera, "field 'camera'", TextView.class);
    view7f0906ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agent, "field 'tv_agent' and method 'onClick'");
    target.tv_agent = Utils.castView(view, R.id.tv_agent, "field 'tv_agent'", TextView.class);
    view7f0903b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.status, "field 'status' and method 'onClick'");
    target.status = Utils.castView(view, R.id.status, "field 'status'", TextView.class);
    view7f0905c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get no listener, so they have no view field, and unbind only clears the
    // fragment's references to them.
    target.tipsGroup = Utils.findRequiredViewAsType(source, R.id.tipsGroup, "field 'tipsGroup'", Group.class);
    target.clShare = Utils.findRequiredViewAsType(source, R.id.clShare, "field 'clShare'", ConstraintLayout.class);
    // The views from here on are bound only for clicks, with no matching fragment field.
    view = Utils.findRequiredView(source, R.id.event, "method 'onClick'");
    view7f0906a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx, "method 'onClick'");
    view7f0901d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wxs, "method 'onClick'");
    view7f09029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onClick'");
    view7f09085c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qs, "method 'onClick'");
    view7f0907c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line, "method 'onClick'");
    view7f0903aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'onClick'");
    view7f090440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start, "method 'onClick'");
    view7f090605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Builds the share-channel array in the order share_wx, share_wxs, share_qq, share_qs, line,
    // message; for example, ivShareChannel[2] is the share_qq view. Required lookups throw instead
    // of returning null, so the filter has nothing to drop and the array always holds six entries.
    // The same views must also be ImageViews, or the cast fails.
    target.ivShareChannel = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.share_wx, "field 'ivShareChannel'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.share_wxs, "field 'ivShareChannel'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.share_qq, "field 'ivShareChannel'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.share_qs, "field 'ivShareChannel'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.line, "field 'ivShareChannel'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.message, "field 'ivShareChannel'", ImageView.class));
  }

  @Override
  public void unbind() {
    LiveDialogFragment target = this.target;
    // Calling unbind twice, or after target is gone, fails here instead of dereferencing null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields below, so the binding counts as consumed even if a later
    // step throws.
    this.target = null;

    target.local = null;
    target.camera = null;
    target.tv_agent = null;
    target.status = null;
    target.tipsGroup = null;
    target.clShare = null;
    target.ivShareChannel = null;

    // Each anonymous listener refers to the fragment, so removing it stops views that outlive the
    // dialog from holding on to the fragment.
    view7f09070f.setOnClickListener(null);
    view7f09070f = null;
    view7f0906ab.setOnClickListener(null);
    view7f0906ab = null;
    view7f0903b4.setOnClickListener(null);
    view7f0903b4 = null;
    view7f0905c4.setOnClickListener(null);
    view7f0905c4 = null;
    view7f0906a7.setOnClickListener(null);
    view7f0906a7 = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
    view7f0901d5.setOnClickListener(null);
    view7f0901d5 = null;
    view7f09029b.setOnClickListener(null);
    view7f09029b = null;
    view7f09085c.setOnClickListener(null);
    view7f09085c = null;
    view7f0907c4.setOnClickListener(null);
    view7f0907c4 = null;
    view7f0903aa.setOnClickListener(null);
    view7f0903aa = null;
    view7f090440.setOnClickListener(null);
    view7f090440 = null;
    view7f090605.setOnClickListener(null);
    view7f090605 = null;
  }
}
