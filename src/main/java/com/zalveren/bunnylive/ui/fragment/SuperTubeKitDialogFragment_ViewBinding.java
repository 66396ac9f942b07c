/*
 * Wires a SuperTubeKitDialogFragment to the views of an inflated layout and undoes that wiring
 * later. The constructor looks up each view under the source root, stores most of them in the
 * fragment's fields and attaches listeners that all forward clicks to the fragment's one onClick
 * method. Every clickable view is also kept in a field of this class so unbind can detach its
 * listener. The constructor must run once the layout exists, and unbind must run at most once
 * afterwards.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalveren.bunnylive.R;

public class SuperTubeKitDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null value means the bindings are already
   * gone.
   */
  private SuperTubeKitDialogFragment target;

  /**
   * Each viewNNN field keeps one clickable view for unbind, which needs it to remove the listener.
   * These fields are only written, never read, until unbind runs.
   */
  private View view2131296567;

  private View view2131297554;

  private View view2131296533;

  private View view2131296532;

  private View view2131296922;

  private View view2131297395;

  private View view2131296574;

  private View view2131297467;

  private View view2131297808;

  private View view2131297522;

  private View view2131296927;

  private View view2131296928;

  private View view2131297633;

  private View view2131296371;

  /**
   * Binds in a fixed order. The first lookup that fails throws, which aborts the constructor and
   * can leave earlier fields of target already set.
   */
  public SuperTubeKitDialogFragment_ViewBinding(final SuperTubeKitDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws IllegalStateException when the id is absent under
    // source. The description string only serves to word that error.
    view = Utils.findRequiredView(source, R.id.closeTv, "field 'closeTv' and method 'onClick'");
    // castView checks that the view found is a TextView and throws with the field description if
    // it is of another type.
    target.closeTv = Utils.castView(view, R.id.closeTv, "field 'closeTv'", TextView.class);
    view2131296567 = view;
    // DebouncingOnClickListener debounces clicks before doClick runs. Every clickable view here
    // calls the same target.onClick, so the fragment has to tell the sources apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refreshTv, "field 'refreshTv' and method 'onClick'");
    target.refreshTv = Utils.castView(view, R.id.refreshTv, "field 'refreshTv'", TextView.class);
    view2131297554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views get a field but no listener. findRequiredViewAsType combines the lookup and the
    // type check.
    target.currenPushNodeTv = Utils.findRequiredViewAsType(source, R.id.currenPushNodeTv, "field 'currenPushNodeTv'", TextView.class);
    target.streamNameTv = Utils.findRequiredViewAsType(source, R.id.streamNameTv, "field 'streamNameTv'", TextView.class);
    target.uploadedTrafficTv = Utils.findRequiredViewAsType(source, R.id.uploadedTrafficTv, "field 'uploadedTrafficTv'", TextView.class);
    target.currentCodeRateTv = Utils.findRequiredViewAsType(source, R.id.currentCodeRateTv, "field 'currentCodeRateTv'", TextView.class);
    target.anchorIpTv = Utils.findRequiredViewAsType(source, R.id.anchorIpTv, "field 'anchorIpTv'", TextView.class);
    target.ipAttributionTv = Utils.findRequiredViewAsType(source, R.id.ipAttributionTv, "field 'ipAttributionTv'", TextView.class);
    target.delayTv = Utils.findRequiredViewAsType(source, R.id.delayTv, "field 'delayTv'", TextView.class);
    target.onlinePopulationTv = Utils.findRequiredViewAsType(source, R.id.onlinePopulationTv, "field 'onlinePopulationTv'", TextView.class);
    target.frameLossRateTv = Utils.findRequiredViewAsType(source, R.id.frameLossRateTv, "field 'frameLossRateTv'", TextView.class);
    target.resolvingPowerTv = Utils.findRequiredViewAsType(source, R.id.resolvingPowerTv, "field 'resolvingPowerTv'", TextView.class);
    target.framesNumberTv = Utils.findRequiredViewAsType(source, R.id.framesNumberTv, "field 'framesNumberTv'", TextView.class);
    target.currentAppTv = Utils.findRequiredViewAsType(source, R.id.currentAppTv, "field 'currentAppTv'", TextView.class);
    target.currentVersionTv = Utils.findRequiredViewAsType(source, R.id.currentVersionTv, "field 'currentVersionTv'", TextView.class);
    target.liveDurationTv = Utils.findRequiredViewAsType(source, R.id.liveDurationTv, "field 'liveDurationTv'", TextView.class);
    target.availableTimeTv = Utils.findRequiredViewAsType(source, R.id.availableTimeTv, "field 'availableTimeTv'", TextView.class);
    target.shareTimesTv = Utils.findRequiredViewAsType(source, R.id.shareTimesTv, "field 'shareTimesTv'", TextView.class);
    target.roomIpTv = Utils.findRequiredViewAsType(source, R.id.roomIpTv, "field 'roomIpTv'", TextView.class);
    target.agentIpTv = Utils.findRequiredViewAsType(source, R.id.agentIpTv, "field 'agentIpTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changePushNodeTv, "field 'changePushNodeTv' and method 'onClick'");
    target.changePushNodeTv = Utils.castView(view, R.id.changePushNodeTv, "field 'changePushNodeTv'", TextView.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeCdnTv, "field 'changeCdnTv' and method 'onClick'");
    target.changeCdnTv = Utils.castView(view, R.id.changeCdnTv, "field 'changeCdnTv'", TextView.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // deviceNameTv and scrollView are lookup-only like the block above, so unbind just nulls them.
    target.deviceNameTv = Utils.findRequiredViewAsType(source, R.id.deviceNameTv, "field 'deviceNameTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The view is cast to EditText rather than TextView, and it still receives a click listener
    // besides its field.
    view = Utils.findRequiredView(source, R.id.inputIpNodeTv, "field 'inputIpNodeTv' and method 'onClick'");
    target.inputIpNodeTv = Utils.castView(view, R.id.inputIpNodeTv, "field 'inputIpNodeTv'", EditText.class);
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookup-only RelativeLayout. No listener is set, so unbind has nothing to detach for it.
    target.currenPushNodeRl = Utils.findRequiredViewAsType(source, R.id.currenPushNodeRl, "field 'currenPushNodeRl'", RelativeLayout.class);
    // From here on, each view is bound by a numeric id for its click listener only. No field of
    // target receives it, so this class keeps the only stored reference to it.
    view = Utils.findRequiredView(source, 2131297395, "method 'onClick'");
    view2131297395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296574, "method 'onClick'");
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297467, "method 'onClick'");
    view2131297467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297808, "method 'onClick'");
    view2131297808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297522, "method 'onClick'");
    view2131297522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296927, "method 'onClick'");
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296928, "method 'onClick'");
    view2131296928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297633, "method 'onClick'");
    view2131297633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296371, "method 'onClick'");
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor bound. The fragment's fields become null, so code that
   * reads them after this call has to handle null.
   */
  @Override
  public void unbind() {
    SuperTubeKitDialogFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the view work means a repeated call hits the check above.
    this.target = null;

    // Each view field of the fragment is set to null, the 26 the constructor assigned, so the
    // fragment no longer refers to the layout.
    target.closeTv = null;
    target.refreshTv = null;
    target.currenPushNodeTv = null;
    target.streamNameTv = null;
    target.uploadedTrafficTv = null;
    target.currentCodeRateTv = null;
    target.anchorIpTv = null;
    target.ipAttributionTv = null;
    target.delayTv = null;
    target.onlinePopulationTv = null;
    target.frameLossRateTv = null;
    target.resolvingPowerTv = null;
    target.framesNumberTv = null;
    target.currentAppTv = null;
    target.currentVersionTv = null;
    target.liveDurationTv = null;
    target.availableTimeTv = null;
    target.shareTimesTv = null;
    target.roomIpTv = null;
    target.agentIpTv = null;
    target.changePushNodeTv = null;
    target.changeCdnTv = null;
    target.deviceNameTv = null;
    target.scrollView = null;
    target.inputIpNodeTv = null;
    target.currenPushNodeRl = null;

    // Each listener is an anonymous class that holds target. Setting it to null removes the link
    // from a still-alive view back to the fragment, and then the stored view itself is dropped.
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131297554.setOnClickListener(null);
    view2131297554 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131297395.setOnClickListener(null);
    view2131297395 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131297467.setOnClickListener(null);
    view2131297467 = null;
    view2131297808.setOnClickListener(null);
    view2131297808 = null;
    view2131297522.setOnClickListener(null);
    view2131297522 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
    view2131297633.setOnClickListener(null);
    view2131297633 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
  }
}
