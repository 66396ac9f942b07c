/*
 * Connects an EditProfileFragment to the views of its layout. The constructor looks up each
 * required view under source and assigns it to a fragment field. It also routes clicks on nine
 * views to the fragment's single onClick(View), which must tell them apart by the clicked view.
 * The click-bearing views are kept in this object's own fields so that unbind can detach their
 * listeners and then clear every fragment field set here. unbind may be called only once per
 * binding; a second call throws.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.CircleImageView;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private EditProfileFragment target;

  /**
   * This and the eight View fields below each hold a view that received a click listener, here the
   * fl_multimedia view, so unbind can detach that listener later.
   */
  private View view2131296750;

  private View view2131298127;

  private View view2131298147;

  private View view2131298287;

  private View view2131297407;

  private View view2131297756;

  private View view2131296880;

  private View view2131297747;

  private View view2131296863;

  public EditProfileFragment_ViewBinding(EditProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException quoting the given field text when the id
    // is absent under source or the view has another type. A layout missing any of these views
    // therefore fails at bind time rather than leaving a null field.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'userHead'", ImageView.class);
    target.home = Utils.findRequiredViewAsType(source, 2131296864, "field 'home'", TextView.class);
    target.idx = Utils.findRequiredViewAsType(source, R.id.idx, "field 'idx'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.checkHeadStatusTv = Utils.findRequiredViewAsType(source, R.id.check_head_status_tv, "field 'checkHeadStatusTv'", TextView.class);
    target.two_LinearLayout = Utils.findRequiredViewAsType(source, R.id.two_linearlayout, "field 'two_LinearLayout'", LinearLayout.class);
    // A view that is both a field and a click target is found untyped first and then cast with
    // castView. That one lookup serves the field, the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.fl_multimedia, "field 'flMultimedia' and method 'onClick'");
    target.flMultimedia = Utils.castView(view, R.id.fl_multimedia, "field 'flMultimedia'", FrameLayout.class);
    view2131296750 = view;
    // DebouncingOnClickListener passes one click to doClick and ignores further clicks on any
    // debounced view until it re-enables itself on a later main-thread post. A quick double tap
    // therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener captures the constructor's target parameter, not this.target, so it keeps
        // reaching the fragment after unbind clears the field. Removing the listener in unbind is
        // what ends that.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'onClick'");
    target.tvRules = Utils.castView(view, R.id.tv_rules, "field 'tvRules'", TextView.class);
    view2131298127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    target.ivMultimedia = Utils.findRequiredViewAsType(source, R.id.iv_multimedia, "field 'ivMultimedia'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_statu, "field 'tvStatu' and method 'onClick'");
    target.tvStatu = Utils.castView(view, R.id.tv_statu, "field 'tvStatu'", TextView.class);
    view2131298147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here on the views are click targets only and set no fragment field, so the saved
    // reference is the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.userhead_rl, "method 'onClick'");
    view2131298287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nickname_rl, "method 'onClick'");
    view2131297407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_rl, "method 'onClick'");
    view2131297756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.idx_rl, "method 'onClick'");
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_rl, "method 'onClick'");
    view2131297747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_rl, "method 'onClick'");
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditProfileFragment target = this.target;
    // The first call set target to null, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marked spent before any field is touched, so the binding counts as cleared even if a later
    // step throws.
    this.target = null;

    // Nulls each field the constructor set, so the fragment stops holding views of a layout that
    // is being discarded.
    target.nickname = null;
    target.sign = null;
    target.userHead = null;
    target.home = null;
    target.idx = null;
    target.sex = null;
    target.checkHeadStatusTv = null;
    target.two_LinearLayout = null;
    target.flMultimedia = null;
    target.tvRules = null;
    target.ivCenter = null;
    target.ivMultimedia = null;
    target.tvStatu = null;

    // Removing each listener drops the view's reference to the fragment through the anonymous
    // listener. Nulling the saved field then leaves this binding holding no views.
    view2131296750.setOnClickListener(null);
    view2131296750 = null;
    view2131298127.setOnClickListener(null);
    view2131298127 = null;
    view2131298147.setOnClickListener(null);
    view2131298147 = null;
    view2131298287.setOnClickListener(null);
    view2131298287 = null;
    view2131297407.setOnClickListener(null);
    view2131297407 = null;
    view2131297756.setOnClickListener(null);
    view2131297756 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131297747.setOnClickListener(null);
    view2131297747 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
  }
}
