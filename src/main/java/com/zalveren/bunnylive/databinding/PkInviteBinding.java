/*
 * Holds typed references to the two buttons, the CircleImageView and the nickname TextView of
 * pk_invite, plus a bindable click listener. Static factories inflate the layout or attach to a
 * view that already exists. The short overloads supply DataBindingUtil.getDefaultComponent() and
 * delegate to the overloads that take a component, which use R.layout.pk_invite. The subclass
 * passes in the views and implements setClick, and getClick returns the listener last stored.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.CircleImageView;

/**
 * Views of the pk_invite layout and its variables.
 */
public abstract class PkInviteBinding extends ViewDataBinding {
  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final Button refuseBtn;

  /**
   * A project view type that the subclass casts to. It is not given the click listener; only the
   * two buttons are.
   */
  @NonNull
  public final CircleImageView sdHead;

  @NonNull
  public final TextView tvNickname;

  /**
   * The subclass's binding pass gives this listener to refuseBtn and agreeBtn. It stays null until
   * setClick runs.
   */
  @Bindable
  protected View.OnClickListener mClick;

  protected PkInviteBinding(Object _bindingComponent, View _root, int _localFieldCount, Button agreeBtn, Button refuseBtn, CircleImageView sdHead, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeBtn = agreeBtn;
    this.refuseBtn = refuseBtn;
    this.sdHead = sdHead;
    this.tvNickname = tvNickname;
  }

  /**
   * The implementation stores the listener, marks it changed and schedules a rebind. A null value
   * removes the listeners from both buttons.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static PkInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PkInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned view is not
    // added to it.
    return ViewDataBinding.<PkInviteBinding>inflateInternal(inflater, R.layout.pk_invite, root, attachToRoot, component);
  }

  @NonNull
  public static PkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PkInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller decides where the returned root view goes.
    return ViewDataBinding.<PkInviteBinding>inflateInternal(inflater, R.layout.pk_invite, null, false, component);
  }

  public static PkInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PkInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this view and layout id, and the result is narrowed to
    // this type.
    return (PkInviteBinding)bind(component, view, R.layout.pk_invite);
  }
}
