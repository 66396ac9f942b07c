/*
 * Binds the views of the fragment's root layout to fields on MeFragment and routes their clicks
 * back to it. The constructor looks up each view by resource id. Views the fragment keeps get
 * stored in its fields, and clickable ones get a debouncing listener that calls the fragment's
 * single onClick(View). Every clickable view is also held here, so unbind() can first null the
 * fragment's fields and then detach each listener. unbind() must be called once, after which the
 * fragment's view fields are null.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.AnchorLevelView;
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.ui.view.GradeLevelView;
import com.zalveren.bunnylive.ui.view.PhotoView;
import com.zalveren.bunnylive.ui.view.TwoLineTextView;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep the instance and call unbind() when
 * its view goes away.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only while bindings are live; unbind() sets it to null, and a second
   * unbind() uses that null to detect it has already run.
   */
  private MeFragment target;

  /**
   * Each of these keeps a view whose click listener must be removed in unbind(), independent of
   * the fragment's own field, which unbind() clears first.
   */
  private View userFollowView;
  private View userFansView;
  private View userHeadView;
  private View userIdxView;
  private View userGameView;
  private View userMountsLayoutView;
  private View userMemberLayoutView;
  private View userGameLayoutView;
  private View rlFamilyLayoutView;
  private View userGloryView;
  private View videoPlayView;
  private View ivEditView;
  private View userCertifitationView;
  /**
   * These nine views have a click handler but no matching field on the fragment, so these
   * references are the only handle unbind() has to detach them.
   */
  private View clickView1;
  private View clickView2;
  private View clickView3;
  private View clickView4;
  private View clickView5;
  private View clickView6;
  private View clickView7;
  private View clickView8;
  private View clickView9;

  /**
   * Performs all lookups eagerly against the given root view, so a layout missing any required id
   * fails here rather than later when the view is used.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, putting the quoted description into the error
    // so the failing field or method can be identified.
    view = Utils.findRequiredView(source, R.id.tv_my_follow_layout, "field 'userFollow' and method 'onClick'");
    // castView checks the found view against TwoLineTextView and fails with the description if the
    // layout declares a different type.
    target.userFollow = Utils.castView(view, R.id.tv_my_follow_layout, "field 'userFollow'", TwoLineTextView.class);
    userFollowView = view;
    // ButterKnife's debouncing listener ignores a click that arrives too soon after the previous
    // one. The anonymous class captures target, so the view holds the fragment until the listener
    // is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one entry point, so MeFragment.onClick must tell them
        // apart by the passed view, typically its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_fans_layout, "field 'userFans' and method 'onClick'");
    target.userFans = Utils.castView(view, R.id.tv_my_fans_layout, "field 'userFans'", TwoLineTextView.class);
    userFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one call; views bound this way get no listener and
    // so need no separate reference here.
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_rmb_layout, "field 'tvSend'", TwoLineTextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income_layout, "field 'tvIncome'", TwoLineTextView.class);
    view = Utils.findRequiredView(source, R.id.user_head, "field 'userHead' and method 'onClick'");
    target.userHead = Utils.castView(view, R.id.user_head, "field 'userHead'", CircleImageView.class);
    userHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userNick = Utils.findRequiredViewAsType(source, R.id.user_name_edit, "field 'userNick'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_idx, "field 'userIdx' and method 'onClick'");
    target.userIdx = Utils.castView(view, R.id.user_idx, "field 'userIdx'", TextView.class);
    userIdxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userCashValue = Utils.findRequiredViewAsType(source, R.id.user_mony, "field 'userCashValue'", TextView.class);
    target.gradeLevelView = Utils.findRequiredViewAsType(source, R.id.vGradeLevel, "field 'gradeLevelView'", GradeLevelView.class);
    target.mAnchorLevelView = Utils.findRequiredViewAsType(source, R.id.me_anchor_level_view, "field 'mAnchorLevelView'", AnchorLevelView.class);
    target.tvLiveManage = Utils.findRequiredViewAsType(source, R.id.tv_live_manage, "field 'tvLiveManage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_game, "field 'userGame' and method 'onClick'");
    target.userGame = Utils.castView(view, R.id.user_game, "field 'userGame'", RelativeLayout.class);
    userGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvFamilyName is display-only, while the surrounding family row (rlFamilyLayout) is the
    // clickable part.
    target.tvFamilyName = Utils.findRequiredViewAsType(source, R.id.tvFamilyName, "field 'tvFamilyName'", TextView.class);
    target.ll_item_one = Utils.findRequiredViewAsType(source, R.id.ll_item_one, "field 'll_item_one'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.user_mounts_layout, "field 'user_mounts_layout' and method 'onClick'");
    target.user_mounts_layout = Utils.castView(view, R.id.user_mounts_layout, "field 'user_mounts_layout'", TextView.class);
    userMountsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_member_layout, "field 'user_member_layout' and method 'onClick'");
    target.user_member_layout = Utils.castView(view, R.id.user_member_layout, "field 'user_member_layout'", TextView.class);
    userMemberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_game_layout, "field 'user_game_layout' and method 'onClick'");
    target.user_game_layout = Utils.castView(view, R.id.user_game_layout, "field 'user_game_layout'", RelativeLayout.class);
    userGameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // me_module is only stored for the fragment's use; no click handler is attached to the
    // container itself.
    target.me_module = Utils.findRequiredViewAsType(source, R.id.me_module, "field 'me_module'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlFamilyLayout, "field 'rlFamilyLayout' and method 'onClick'");
    target.rlFamilyLayout = Utils.castView(view, R.id.rlFamilyLayout, "field 'rlFamilyLayout'", RelativeLayout.class);
    rlFamilyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_glory, "field 'user_glory' and method 'onClick'");
    target.user_glory = Utils.castView(view, R.id.user_glory, "field 'user_glory'", RelativeLayout.class);
    userGloryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // userheadBg, userFrame and gloryIcon sit around the avatar but are display-only; only
    // userHead itself receives clicks.
    target.userheadBg = Utils.findRequiredViewAsType(source, R.id.userhead_bg, "field 'userheadBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'videoPlay' and method 'onClick'");
    target.videoPlay = Utils.castView(view, R.id.iv_video, "field 'videoPlay'", ImageView.class);
    videoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLocaltion = Utils.findRequiredViewAsType(source, R.id.tvLocaltion, "field 'tvLocaltion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivedit, "field 'ivedit' and method 'onClick'");
    target.ivedit = Utils.castView(view, R.id.ivedit, "field 'ivedit'", ImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEditRed = Utils.findRequiredViewAsType(source, R.id.tvEditRed, "field 'tvEditRed'", TextView.class);
    target.llcontentlayout = Utils.findRequiredViewAsType(source, R.id.llcontentlayout, "field 'llcontentlayout'", ConstraintLayout.class);
    target.ivglory = Utils.findRequiredViewAsType(source, R.id.ivglory, "field 'ivglory'", ImageView.class);
    // The spelling in the id and field must match the layout and the fragment exactly, since
    // lookup is by the generated constant and the field name is used directly.
    view = Utils.findRequiredView(source, R.id.user_certifitation, "field 'userCertifitation' and method 'onClick'");
    target.userCertifitation = Utils.castView(view, R.id.user_certifitation, "field 'userCertifitation'", RelativeLayout.class);
    userCertifitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The certification icon and its red marker are stored without listeners; taps are handled by
    // the enclosing userCertifitation row bound just above.
    target.imageViewCertifitation = Utils.findRequiredViewAsType(source, R.id.ivCertifitation, "field 'imageViewCertifitation'", ImageView.class);
    target.tvCertifitationRed = Utils.findRequiredViewAsType(source, R.id.tvCertifitationRed, "field 'tvCertifitationRed'", TextView.class);
    target.userFrame = Utils.findRequiredViewAsType(source, R.id.user_frame, "field 'userFrame'", CircleImageView.class);
    target.gloryIcon = Utils.findRequiredViewAsType(source, R.id.userhead_gloryIcon, "field 'gloryIcon'", PhotoView.class);
    // The description names only the method because no fragment field receives this view, so
    // clickView1 keeps it for unbind().
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onClick'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'onClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_cash, "method 'onClick'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_record_layout, "method 'onClick'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_anchor, "method 'onClick'");
    clickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_creation_centre, "method 'onClick'");
    clickView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_newer_tutorials, "method 'onClick'");
    clickView7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_common_problem, "method 'onClick'");
    clickView8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the nine method-only bindings; adding another clickable view without a field
    // needs a new holder field and a matching detach in unbind().
    view = Utils.findRequiredView(source, R.id.rl_service_center, "method 'onClick'");
    clickView9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: clears the fragment's view fields, then detaches every listener so
   * no view keeps the fragment reachable.
   */
  @Override
  public void unbind() {
    MeFragment target = this.target;
    // Calling unbind() twice is an error rather than a no-op, because target is already null from
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so the instance reads as unbound even if a later step
    // throws.
    this.target = null;

    // All 32 fields set in the constructor are nulled, leaving the fragment with no references to
    // the destroyed view hierarchy.
    target.userFollow = null;
    target.userFans = null;
    target.tvSend = null;
    target.tvIncome = null;
    target.userHead = null;
    target.userNick = null;
    target.userIdx = null;
    target.userCashValue = null;
    target.gradeLevelView = null;
    target.mAnchorLevelView = null;
    target.tvLiveManage = null;
    target.userGame = null;
    target.tvFamilyName = null;
    target.ll_item_one = null;
    target.user_mounts_layout = null;
    target.user_member_layout = null;
    target.user_game_layout = null;
    target.me_module = null;
    target.rlFamilyLayout = null;
    target.user_glory = null;
    target.userheadBg = null;
    target.videoPlay = null;
    target.tvLocaltion = null;
    target.ivedit = null;
    target.tvEditRed = null;
    target.llcontentlayout = null;
    target.ivglory = null;
    target.userCertifitation = null;
    target.imageViewCertifitation = null;
    target.tvCertifitationRed = null;
    target.userFrame = null;
    target.gloryIcon = null;

    // Uses the locally held view rather than target.userFollow, which was just set to null above.
    userFollowView.setOnClickListener(null);
    userFollowView = null;
    userFansView.setOnClickListener(null);
    userFansView = null;
    userHeadView.setOnClickListener(null);
    userHeadView = null;
    userIdxView.setOnClickListener(null);
    userIdxView = null;
    userGameView.setOnClickListener(null);
    userGameView = null;
    userMountsLayoutView.setOnClickListener(null);
    userMountsLayoutView = null;
    userMemberLayoutView.setOnClickListener(null);
    userMemberLayoutView = null;
    userGameLayoutView.setOnClickListener(null);
    userGameLayoutView = null;
    rlFamilyLayoutView.setOnClickListener(null);
    rlFamilyLayoutView = null;
    userGloryView.setOnClickListener(null);
    userGloryView = null;
    videoPlayView.setOnClickListener(null);
    videoPlayView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
    userCertifitationView.setOnClickListener(null);
    userCertifitationView = null;
    // Each of the 22 stored views is detached and dropped in the same pairwise order, matching one
    // entry per listener set in the constructor.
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
