/*
 * Holds typed references to the six views with ids in phone_bind_fragment: two buttons, two edit
 * fields, a text view and a LinearLayout, along with a bindable click listener. Static factories
 * either inflate the layout or attach to a view that already exists. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take a component, which
 * call the library with R.layout.phone_bind_fragment. The subclass passes in the views and
 * implements setClick, while getClick returns the listener that was last stored.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

/**
 * Views of the phone_bind_fragment layout and its variables.
 */
public abstract class PhoneBindFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final TextView gloalRoamTv;

  /**
   * This field is typed as a LinearLayout, and the subclass gives it the click listener.
   */
  @NonNull
  public final LinearLayout tvSelArea;

  /**
   * In the subclass's binding pass, this listener goes to tvSelArea, btnGetCode and btnSubmit. The
   * two edit fields and gloalRoamTv are not given it.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected PhoneBindFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGetCode, Button btnSubmit, EditText etPhoneNum, EditText etVerificationCode, TextView gloalRoamTv, LinearLayout tvSelArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetCode = btnGetCode;
    this.btnSubmit = btnSubmit;
    this.etPhoneNum = etPhoneNum;
    this.etVerificationCode = etVerificationCode;
    this.gloalRoamTv = gloalRoamTv;
    this.tvSelArea = tvSelArea;
  }

  /**
   * The implementation stores the listener, marks it changed and requests a rebind. A null value
   * removes the listener from the three clickable views.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static PhoneBindFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneBindFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<PhoneBindFragmentBinding>inflateInternal(inflater, R.layout.phone_bind_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneBindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneBindFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view carries no parent layout parameters.
    return ViewDataBinding.<PhoneBindFragmentBinding>inflateInternal(inflater, R.layout.phone_bind_fragment, null, false, component);
  }

  public static PhoneBindFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneBindFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this view and layout id, and the result is narrowed to
    // this type.
    return (PhoneBindFragmentBinding)bind(component, view, R.layout.phone_bind_fragment);
  }
}
