/*
 * Binds views from an inflated layout onto fields of a MainDialogFragment, sends clicks from five
 * of those views to the fragment's single onClick method, and undoes all of this on unbind. The
 * constructor looks up each view by id under the source view and casts it to the field's type. For
 * each clickable view it also keeps its own reference, so the listener can still be removed after
 * the fragment's fields are cleared. unbind works only once after construction, and a second call
 * throws.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.AnchorFamilyView;
import com.zalveren.bunnylive.ui.view.AnchorView;
import com.zalveren.bunnylive.ui.view.CountAnimatorView;
import com.zalveren.bunnylive.ui.view.MarqueeTextView;

public class MainDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the marker that the bindings are already cleared.
   */
  private MainDialogFragment target;

  /**
   * These view references are held apart from the fragment's fields because unbind nulls those
   * fields first but still needs the views to detach their listeners.
   */
  private View tvUserIdxView;

  private View llFamilyLayoutView;

  private View ivCloseView;

  private View anchorViewView;

  /**
   * draw_click_target_view has no field on the fragment, so this reference is the only handle to
   * it.
   */
  private View clickTargetView;

  public MainDialogFragment_ViewBinding(final MainDialogFragment target, View source) {
    this.target = target;

    View viewRequiredView;
    // This fails when the id is absent from the source view, and the description text is used in
    // the error message.
    viewRequiredView = Utils.findRequiredView(source, R.id.tv_userIdx, "field 'tv_userIdx' and method 'onClick'");
    target.tv_userIdx = Utils.castView(viewRequiredView, R.id.tv_userIdx, "field 'tv_userIdx'", TextView.class);
    tvUserIdxView = viewRequiredView;
    // The debouncing listener drops rapid repeat clicks instead of forwarding each one.
    viewRequiredView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same method, so the fragment must tell the views apart by
        // the view it receives.
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no listener, so no extra reference is kept.
    target.llWater = Utils.findRequiredViewAsType(source, R.id.llWater, "field 'llWater'", LinearLayout.class);
    viewRequiredView = Utils.findRequiredView(source, R.id.ll_family_layout, "field 'll_family_layout' and method 'onClick'");
    target.ll_family_layout = Utils.castView(viewRequiredView, R.id.ll_family_layout, "field 'll_family_layout'", AnchorFamilyView.class);
    llFamilyLayoutView = viewRequiredView;
    viewRequiredView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewRequiredView = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(viewRequiredView, R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = viewRequiredView;
    viewRequiredView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewRequiredView = Utils.findRequiredView(source, R.id.anchorView, "field 'anchorView' and method 'onClick'");
    target.anchorView = Utils.castView(viewRequiredView, R.id.anchorView, "field 'anchorView'", AnchorView.class);
    anchorViewView = viewRequiredView;
    viewRequiredView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.anchorRecycleView = Utils.findRequiredViewAsType(source, R.id.anchorRecycleView, "field 'anchorRecycleView'", RecyclerView.class);
    target.tvOnlineCount = Utils.findRequiredViewAsType(source, R.id.tvOnlineCount, "field 'tvOnlineCount'", MarqueeTextView.class);
    target.familyName = Utils.findRequiredViewAsType(source, R.id.familyName, "field 'familyName'", MarqueeTextView.class);
    target.countAnimatorView = Utils.findRequiredViewAsType(source, R.id.countAnimatorView, "field 'countAnimatorView'", CountAnimatorView.class);
    // The description names only the method because this view has no matching field.
    viewRequiredView = Utils.findRequiredView(source, R.id.draw_click_target_view, "method 'onClick'");
    clickTargetView = viewRequiredView;
    viewRequiredView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainDialogFragment target = this.target;
    // A repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_userIdx = null;
    target.llWater = null;
    target.ll_family_layout = null;
    target.ivClose = null;
    target.anchorView = null;
    target.anchorRecycleView = null;
    target.tvOnlineCount = null;
    target.familyName = null;
    target.countAnimatorView = null;

    // Each anonymous listener captures target, so detaching it stops the views from keeping the
    // fragment reachable.
    tvUserIdxView.setOnClickListener(null);
    tvUserIdxView = null;
    llFamilyLayoutView.setOnClickListener(null);
    llFamilyLayoutView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    anchorViewView.setOnClickListener(null);
    anchorViewView = null;
    clickTargetView.setOnClickListener(null);
    clickTargetView = null;
  }
}
