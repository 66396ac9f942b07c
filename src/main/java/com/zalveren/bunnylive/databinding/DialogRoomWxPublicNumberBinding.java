/*
 * Abstract data-binding type for the dialog_room_wx_public_number layout, which has no public
 * views and no variables. The static factories differ only in parent, attach mode and component.
 * All of them delegate to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id, and the library picks the concrete subclass registered for it.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

/**
 * Views of the dialog_room_wx_public_number layout.
 */
public abstract class DialogRoomWxPublicNumberBinding extends ViewDataBinding {
  protected DialogRoomWxPublicNumberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogRoomWxPublicNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component for callers who have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoomWxPublicNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomWxPublicNumberBinding>inflateInternal(inflater, R.layout.dialog_room_wx_public_number, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoomWxPublicNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root stays detached and keeps no
    // parent-derived layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoomWxPublicNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRoomWxPublicNumberBinding>inflateInternal(inflater, R.layout.dialog_room_wx_public_number, null, false, component);
  }

  public static DialogRoomWxPublicNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomWxPublicNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated dialog_room_wx_public_number layout, since the result
    // is cast to this binding type.
    return (DialogRoomWxPublicNumberBinding)bind(component, view, R.layout.dialog_room_wx_public_number);
  }
}
