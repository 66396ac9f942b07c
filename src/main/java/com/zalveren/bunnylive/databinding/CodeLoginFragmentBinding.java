/*
 * Declares typed view handles and a click-listener property for the code login layout, with static
 * methods that inflate that layout or attach to an existing view of it. The view fields are fixed
 * at construction. A concrete subclass implements setClick to store the handler in mClick, and
 * clicks on the back icon, the resend button and the sign-up text are all routed to that handler.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.LoginEditView;

public abstract class CodeLoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountTitleTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final View boundary;

  @NonNull
  public final EditText code;

  @NonNull
  public final Guideline oneLine;

  @NonNull
  public final LoginEditView phoneNum;

  @NonNull
  public final Button resend;

  @NonNull
  public final TextView signUp;

  @NonNull
  public final Guideline twoLine;

  /**
   * One handler serves every clickable view in the layout, so it can tell clicks apart only by the
   * View passed to onClick; it may be null.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Stores views already found and cast by the subclass, in this parameter order; no other setup
   * happens here.
   */
  protected CodeLoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountTitleTv, ImageView backIv, View boundary, EditText code, Guideline oneLine,
      LoginEditView phoneNum, Button resend, TextView signUp, Guideline twoLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountTitleTv = accountTitleTv;
    this.backIv = backIv;
    this.boundary = boundary;
    this.code = code;
    this.oneLine = oneLine;
    this.phoneNum = phoneNum;
    this.resend = resend;
    this.signUp = signUp;
    this.twoLine = twoLine;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static CodeLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component on to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CodeLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates code_login_fragment under the given parent, adding the result to it only when
    // attachToRoot is true.
    return ViewDataBinding.<CodeLoginFragmentBinding>inflateInternal(inflater, R.layout.code_login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CodeLoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CodeLoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to add the view.
    return ViewDataBinding.<CodeLoginFragmentBinding>inflateInternal(inflater, R.layout.code_login_fragment, null, false, component);
  }

  public static CodeLoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CodeLoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return (CodeLoginFragmentBinding)bind(component, view, R.layout.code_login_fragment);
  }
}
