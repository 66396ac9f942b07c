/*
 * Connects a LiveVoiceDialogFragment to views found under a root view. The constructor looks each
 * view up by resource ID, stores some in the fragment's fields, and gives twelve of them a
 * debounced click listener that forwards to the fragment's onClick. Six of those clickable views
 * are also gathered into the ivShareChannel array. unbind releases everything once: it nulls the
 * fragment fields, removes the listeners and drops the held views, and a second call throws.
 */
package com.zalveren.bunnylive.voice.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.R;
import com.google.android.material.textfield.TextInputEditText;

public class LiveVoiceDialogFragment_ViewBinding implements Unbinder {
  /**
   * Receives the views and clicks; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private LiveVoiceDialogFragment target;

  /**
   * The view fields are kept only so unbind can detach the listeners set on those views.
   */
  private View localClickView;

  private View tvAgentClickView;

  private View ivRandomClickView;

  private View clickView1;

  private View clickView2;

  private View clickView3;

  private View clickView4;

  private View clickView5;

  private View clickView6;

  private View clickView7;

  private View clickView8;

  private View clickView9;

  public LiveVoiceDialogFragment_ViewBinding(final LiveVoiceDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is not found under source, so a layout missing any of
    // these views fails here rather than leaving a null field. The description string is used only
    // in that error message.
    view = Utils.findRequiredView(source, 2131298063, "field 'local' and method 'onClick'");
    target.local = Utils.castView(view, 2131298063, "field 'local'", TextView.class);
    localClickView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes the listener. DebouncingOnClickListener also drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Binds a field only, with no listener, so unbind only has to null this field.
    target.ivBg = Utils.findRequiredViewAsType(source, 2131296963, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, 2131297204, "field 'tv_agent' and method 'onClick'");
    target.tv_agent = Utils.castView(view, 2131297204, "field 'tv_agent'", TextView.class);
    tvAgentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edTitle = Utils.findRequiredViewAsType(source, 2131296716, "field 'edTitle'", TextInputEditText.class);
    target.mTitleType = Utils.findRequiredViewAsType(source, 2131298173, "field 'mTitleType'", TextView.class);
    view = Utils.findRequiredView(source, 2131297090, "field 'ivRandom' and method 'onClick'");
    target.ivRandom = Utils.castView(view, 2131297090, "field 'ivRandom'", ImageView.class);
    ivRandomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views get a listener but no fragment field. onClick receives the clicked view
    // p0, so one handler serves all twelve views.
    view = Utils.findRequiredView(source, 2131296720, "method 'onClick'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297285, "method 'onClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296725, "method 'onClick'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296923, "method 'onClick'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298396, "method 'onClick'");
    clickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These IDs come from library R classes instead of numeric literals, but the lookup works the
    // same way.
    view = Utils.findRequiredView(source, R.id.start, "method 'onClick'");
    clickView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298244, "method 'onClick'");
    clickView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.noober.background.R.id.line, "method 'onClick'");
    clickView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "method 'onClick'");
    clickView9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Uses the same IDs as clickView3, 4, 5, 7, 8 and 9, so these entries are the same views that
    // already forward clicks. The view at R.id.start is clickable but is not in the array. Every
    // lookup is required, so arrayFilteringNull receives six non-null views and the array holds
    // all six.
    target.ivShareChannel = Utils.arrayFilteringNull(
      Utils.findRequiredViewAsType(source, 2131296725, "field 'ivShareChannel'", ImageView.class), 
      Utils.findRequiredViewAsType(source, 2131296923, "field 'ivShareChannel'", ImageView.class), 
      Utils.findRequiredViewAsType(source, 2131298396, "field 'ivShareChannel'", ImageView.class), 
      Utils.findRequiredViewAsType(source, 2131298244, "field 'ivShareChannel'", ImageView.class), 
      Utils.findRequiredViewAsType(source, com.noober.background.R.id.line, "field 'ivShareChannel'", ImageView.class), 
      Utils.findRequiredViewAsType(source, R.id.message, "field 'ivShareChannel'", ImageView.class));
  }

  @Override
  public void unbind() {
    LiveVoiceDialogFragment target = this.target;
    // Checking and clearing target first makes a second call fail immediately instead of
    // re-nulling fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.local = null;
    target.ivBg = null;
    target.tv_agent = null;
    target.edTitle = null;
    target.mTitleType = null;
    target.ivRandom = null;
    target.ivShareChannel = null;

    // Removing the listener breaks the reference each view holds to the fragment through the
    // anonymous listener, before the view reference itself is dropped.
    localClickView.setOnClickListener(null);
    localClickView = null;
    tvAgentClickView.setOnClickListener(null);
    tvAgentClickView = null;
    ivRandomClickView.setOnClickListener(null);
    ivRandomClickView = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
    clickView5.setOnClickListener(null);
    clickView5 = null;
    clickView6.setOnClickListener(null);
    clickView6 = null;
    clickView7.setOnClickListener(null);
    clickView7 = null;
    clickView8.setOnClickListener(null);
    clickView8 = null;
    clickView9.setOnClickListener(null);
    clickView9 = null;
  }
}
