/*
 * Gives typed access to the forget_password_fragment form: a back image, three LoginEditView
 * inputs, a code field, a resend button and two text actions, plus one click-listener variable.
 * getClick returns the stored listener, while setClick is abstract so the subclass can flag the
 * change and rebind. Instances come from the inflate overloads, which all reach
 * ViewDataBinding.inflateInternal with R.layout.forget_password_fragment, or from bind on an
 * existing view.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.LoginEditView;

/**
 * Views of the forget_password_fragment layout and its variables.
 */
public abstract class ForgetPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  /**
   * Plain EditText, unlike the three LoginEditView inputs.
   */
  @NonNull
  public final EditText code;

  @NonNull
  public final LoginEditView password;

  @NonNull
  public final LoginEditView phoneNum;

  /**
   * One of the four views that the click variable is bound to.
   */
  @NonNull
  public final Button resend;

  @NonNull
  public final TextView signUp;

  @NonNull
  public final TextView signUp1;

  @NonNull
  public final LoginEditView username1;

  /**
   * One listener is shared by backIv, resend, signUp and signUp1 once bindings run, so it has to
   * tell them apart, for example by view id.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The subclass passes the views in this constructor's order, which differs from their slot order
   * in the layout mapping.
   */
  protected ForgetPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backIv, EditText code, LoginEditView password, LoginEditView phoneNum, Button resend, TextView signUp, TextView signUp1, LoginEditView username1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.code = code;
    this.password = password;
    this.phoneNum = phoneNum;
    this.resend = resend;
    this.signUp = signUp;
    this.signUp1 = signUp1;
    this.username1 = username1;
  }

  /**
   * Takes effect on the next binding pass, not at once. Passing null removes the listener from the
   * bound views.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ForgetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ForgetPasswordFragmentBinding>inflateInternal(inflater, R.layout.forget_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ForgetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ForgetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ForgetPasswordFragmentBinding>inflateInternal(inflater, R.layout.forget_password_fragment, null, false, component);
  }

  public static ForgetPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForgetPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for R.layout.forget_password_fragment and casts it to this type.
    return (ForgetPasswordFragmentBinding)bind(component, view, R.layout.forget_password_fragment);
  }
}
