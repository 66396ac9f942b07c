/*
 * Holds the views of the activity_bind_phone layout as public fields: two text inputs, a flag
 * image, two rows, and three text views. The inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_bind_phone; the overloads without
 * a component pass DataBindingUtil's default one. ActivityBindPhoneBindingImpl finds the views and
 * passes them to the constructor.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

/**
 * Views of the activity_bind_phone layout.
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvAreaCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSend;

  /**
   * The eight views must arrive in this parameter order; the subclass casts each from its slot
   * before calling here.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCode, EditText etPhone, ImageView ivFlag, LinearLayout llCode, LinearLayout llPhone, TextView tvAreaCode, TextView tvConfirm, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivFlag = ivFlag;
    this.llCode = llCode;
    this.llPhone = llPhone;
    this.tvAreaCode = tvAreaCode;
    this.tvConfirm = tvConfirm;
    this.tvSend = tvSend;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with root as parent for layout parameters, attaching to it only if attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root view comes back detached and layout parameters from a
    // parent are not applied.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of an activity_bind_phone layout, otherwise the cast
    // or the lookup fails.
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
