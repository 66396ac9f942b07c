/*
 * Connects a LoginFragment to the views of its inflated layout. The constructor looks up each
 * required view in source, stores typed references on the target's fields, and attaches debounced
 * click listeners that all forward to target.onClick. Six clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners later. Call unbind at most once,
 * after construction; a second call throws.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.zalveren.bunnylive.R;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs and is null afterwards, which is how unbind detects a
   * repeated call.
   */
  private LoginFragment target;

  /**
   * These view fields exist only so unbind can remove the click listeners; the fragment's own
   * fields are cleared separately.
   */
  private View view7f0902dd;

  private View view7f090371;

  private View view7f0902fb;

  private View view7f090422;

  private View view7f090380;

  private View view7f090383;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing from source or the view is not of the given class; the
    // quoted text names the field in that error.
    target.facebookLoginBtn = Utils.findRequiredViewAsType(source, R.id.bt_fb_hide, "field 'facebookLoginBtn'", LoginButton.class);
    target.userAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'userAgreement'", TextView.class);
    target.portrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'portrait'", ImageView.class);
    // One lookup serves both the field and the click listener, so the cast view and the clickable
    // view are the same object.
    view = Utils.findRequiredView(source, R.id.rl_facebook, "field 'rl_facebooks' and method 'onClick'");
    target.rl_facebooks = Utils.castView(view, R.id.rl_facebook, "field 'rl_facebooks'", RelativeLayout.class);
    view7f0902dd = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_google, "field 'rl_google' and method 'onClick'");
    target.rl_google = Utils.castView(view, R.id.iv_google, "field 'rl_google'", ImageView.class);
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_phone, "field 'rl_login_phone' and method 'onClick'");
    target.rl_login_phone = Utils.castView(view, R.id.rl_login_phone, "field 'rl_login_phone'", RelativeLayout.class);
    view7f090422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_twitter, "field 'iv_twitter' and method 'onClick'");
    target.iv_twitter = Utils.castView(view, R.id.iv_twitter, "field 'iv_twitter'", ImageView.class);
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is stored without a cast and gets no listener.
    target.login_module = Utils.findRequiredView(source, R.id.hide_facebook, "field 'login_module'");
    // The next two views have no field on the fragment, so this object holds the only reference
    // used later to clear their listeners.
    view = Utils.findRequiredView(source, R.id.lr_zalo_logo, "method 'onClick'");
    view7f090380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zalo_login_btn, "method 'onClick'");
    view7f090383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call fails fast instead of repeating
    // the teardown.
    this.target = null;

    target.facebookLoginBtn = null;
    target.userAgreement = null;
    target.portrait = null;
    target.rl_facebooks = null;
    target.rl_google = null;
    target.rl_login_phone = null;
    target.iv_twitter = null;
    target.login_module = null;

    // Each listener captures target, so removing it stops a view that outlives the binding from
    // calling onClick on a torn-down fragment.
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
    view7f090422.setOnClickListener(null);
    view7f090422 = null;
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f090380.setOnClickListener(null);
    view7f090380 = null;
    view7f090383.setOnClickListener(null);
    view7f090383 = null;
  }
}
