/*
 * Binds the views of a UserCenterActivity layout, found under a given root view, to the activity's
 * fields. For ten of those views it also keeps the raw view in a private field and attaches a
 * debouncing click listener that forwards every tap to target.onClick. The constructor does all
 * lookups up front and fails at once if a required view is missing or has the wrong type. unbind
 * undoes that work once: it clears the activity's fields, detaches the listeners and drops its own
 * references, and a second call throws.
 */
package com.zalveren.bunnylive.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.AnchorLevelView;
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.ui.view.GradeLevelView;
import com.zalveren.bunnylive.ui.view.PhotoView;
import com.zalveren.bunnylive.ui.view.ScrollSetListennerView;
import com.zalveren.bunnylive.ui.view.TwoLineTextView;

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that bindings were
   * already cleared.
   */
  private UserCenterActivity target;

  /**
   * Each of the ten view fields keeps a view that received a click listener, so unbind can detach
   * it later; views bound without a listener get no such field.
   */
  private View view7f0906e1;

  private View view7f0903e5;

  private View view7f090376;

  private View view7f090375;

  private View view7f09028f;

  private View view7f09028e;

  private View view7f0907ee;

  private View view7f090790;

  private View view7f09078f;

  private View view7f0907ed;

  /**
   * source is the root that every id is looked up under, and target receives the results; each
   * lookup is required, so a layout lacking any of these ids aborts construction with an
   * exception.
   */
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step; if the id is absent or the view has
    // another type it throws, and the message uses the description string given as the third
    // argument.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    // Clickable views are found untyped first, then cast, so the same reference can go both into
    // the typed activity field and into the untyped field that unbind uses to remove the listener.
    view = Utils.findRequiredView(source, R.id.tvFollow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tvFollow, "field 'tvFollow'", TextView.class);
    view7f0906e1 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the main thread's next
    // frame, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to this single onClick, so the activity must tell the sources
        // apart by p0's id; the anonymous listener also holds target, which is why unbind detaches
        // it.
        target.onClick(p0);
      }
    });
    target.rlUserBg = Utils.findRequiredViewAsType(source, R.id.Rl_userBg, "field 'rlUserBg'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_living, "field 'llLiving' and method 'onClick'");
    target.llLiving = Utils.castView(view, R.id.ll_living, "field 'llLiving'", RelativeLayout.class);
    view7f0903e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLive = Utils.findRequiredViewAsType(source, R.id.ivLive, "field 'ivLive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view7f090376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'videoPlay' and method 'onClick'");
    target.videoPlay = Utils.castView(view, R.id.iv_video, "field 'videoPlay'", ImageView.class);
    view7f090375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_Title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_Title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_Share, "field 'img_Share' and method 'onClick'");
    target.img_Share = Utils.castView(view, R.id.img_Share, "field 'img_Share'", ImageView.class);
    view7f09028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgMore, "field 'imgMore' and method 'onClick'");
    target.imgMore = Utils.castView(view, R.id.imgMore, "field 'imgMore'", ImageView.class);
    view7f09028e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mClToolbar = Utils.findRequiredViewAsType(source, R.id.cl_Toolbar, "field 'mClToolbar'", ConstraintLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'onClick'");
    target.userHead = Utils.castView(view, R.id.user_head, "field 'userHead'", CircleImageView.class);
    view7f0907ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userFrame = Utils.findRequiredViewAsType(source, R.id.user_frame, "field 'userFrame'", CircleImageView.class);
    target.gloryIcon = Utils.findRequiredViewAsType(source, R.id.img_glory, "field 'gloryIcon'", PhotoView.class);
    target.userheadBg = Utils.findRequiredViewAsType(source, R.id.headBg, "field 'userheadBg'", ImageView.class);
    target.userGradeLevel = Utils.findRequiredViewAsType(source, R.id.alv_grade, "field 'userGradeLevel'", GradeLevelView.class);
    target.alvAnchorLevel = Utils.findRequiredViewAsType(source, R.id.alv_anchor_level, "field 'alvAnchorLevel'", AnchorLevelView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_follow, "field 'tvUserFollow' and method 'onClick'");
    target.tvUserFollow = Utils.castView(view, R.id.tv_user_follow, "field 'tvUserFollow'", TwoLineTextView.class);
    view7f090790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    view = Utils.findRequiredView(source, R.id.tv_user_fans, "field 'tvUserFans' and method 'onClick'");
    target.tvUserFans = Utils.castView(view, R.id.tv_user_fans, "field 'tvUserFans'", TwoLineTextView.class);
    view7f09078f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollSetListennerView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvHomeTown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHomeTown'", TextView.class);
    target.tvFamily = Utils.findRequiredViewAsType(source, R.id.tv_family, "field 'tvFamily'", TextView.class);
    target.tvSendText = Utils.findRequiredViewAsType(source, R.id.tv_send_text, "field 'tvSendText'", TwoLineTextView.class);
    target.tvGetText = Utils.findRequiredViewAsType(source, R.id.tv_get_text, "field 'tvGetText'", TwoLineTextView.class);
    target.tv_idx = Utils.findRequiredViewAsType(source, R.id.tv_idx, "field 'tv_idx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_guard_rank, "field 'rlUserGuardRank' and method 'onClick'");
    target.rlUserGuardRank = Utils.castView(view, R.id.rl_user_guard_rank, "field 'rlUserGuardRank'", RelativeLayout.class);
    view7f0907ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlFamilyLayout = Utils.findRequiredViewAsType(source, R.id.rl_family_layout, "field 'rlFamilyLayout'", RelativeLayout.class);
    // The three guard views are gathered into one array in guard1, guard2, guard3 order; each
    // lookup is required and throws rather than yield null, so the null filtering never shortens
    // the array below three.
    target.guard = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.guard1, "field 'guard'", CircleImageView.class), Utils.findRequiredViewAsType(source, R.id.guard2, "field 'guard'", CircleImageView.class), Utils.findRequiredViewAsType(source, R.id.guard3, "field 'guard'", CircleImageView.class));
  }

  /**
   * One-shot teardown: target is read and nulled first, so a repeated call finds null and throws
   * IllegalStateException instead of touching cleared fields.
   */
  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping views from this layout reachable after
    // unbinding; any code that uses these fields after unbind will see null.
    target.tvName = null;
    target.tvFollow = null;
    target.rlUserBg = null;
    target.llLiving = null;
    target.ivLive = null;
    target.imgBack = null;
    target.videoPlay = null;
    target.tv_Title = null;
    target.img_Share = null;
    target.imgMore = null;
    target.mClToolbar = null;
    target.swipeLayout = null;
    target.userHead = null;
    target.userFrame = null;
    target.gloryIcon = null;
    target.userheadBg = null;
    target.userGradeLevel = null;
    target.alvAnchorLevel = null;
    target.tvUserFollow = null;
    target.viewDivider = null;
    target.tvUserFans = null;
    target.scrollview = null;
    target.tvSex = null;
    target.tvHomeTown = null;
    target.tvFamily = null;
    target.tvSendText = null;
    target.tvGetText = null;
    target.tv_idx = null;
    target.rlUserGuardRank = null;
    target.rlFamilyLayout = null;
    target.guard = null;

    // Listeners are removed before the references are dropped, because each listener holds target
    // and would otherwise keep the activity reachable through its views.
    view7f0906e1.setOnClickListener(null);
    view7f0906e1 = null;
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
    view7f090376.setOnClickListener(null);
    view7f090376 = null;
    view7f090375.setOnClickListener(null);
    view7f090375 = null;
    view7f09028f.setOnClickListener(null);
    view7f09028f = null;
    view7f09028e.setOnClickListener(null);
    view7f09028e = null;
    view7f0907ee.setOnClickListener(null);
    view7f0907ee = null;
    view7f090790.setOnClickListener(null);
    view7f090790 = null;
    view7f09078f.setOnClickListener(null);
    view7f09078f = null;
    view7f0907ed.setOnClickListener(null);
    view7f0907ed = null;
  }
}
