/*
 * Exposes the room_input_chat layout's send Button, AtEditText input and switch TextView as final
 * fields, plus a bindable click listener. The Impl subclass fills these fields from its mapped
 * array and implements setClick. Its executeBindings attaches the listener to the switch and the
 * send button, but not to the input field. The inflate and bind factories resolve to
 * R.layout.room_input_chat, and the forms without a component fetch DataBindingUtil's default
 * component.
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
import com.zalveren.bunnylive.ui.view.AtEditText;

/**
 * Views of the room_input_chat layout and its variables.
 */
public abstract class RoomInputChatBinding extends ViewDataBinding {
  /**
   * The send button receives mClick when bindings run.
   */
  @NonNull
  public final Button btSend;

  /**
   * The input field gets no listener from the binding.
   */
  @NonNull
  public final AtEditText editInput;

  /**
   * The switch shares one listener with btSend, and that listener receives the clicked view.
   */
  @NonNull
  public final TextView ssSwitch;

  @Bindable
  protected View.OnClickListener mClick;

  /**
   * The Impl passes these views from slots 3, 2 and 1, in that order.
   */
  protected RoomInputChatBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btSend, AtEditText editInput, TextView ssSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSend = btSend;
    this.editInput = editInput;
    this.ssSwitch = ssSwitch;
  }

  /**
   * Implementations store the listener, mark it dirty and request a rebind. The views change when
   * pending bindings execute, not during this call.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    // May return a listener that has not yet been applied to the views.
    return mClick;
  }

  @NonNull
  public static RoomInputChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomInputChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters.
    return ViewDataBinding.<RoomInputChatBinding>inflateInternal(inflater, R.layout.room_input_chat, root, attachToRoot, component);
  }

  @NonNull
  public static RoomInputChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoomInputChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the inflated root detached, with no layout parameters from a container.
    return ViewDataBinding.<RoomInputChatBinding>inflateInternal(inflater, R.layout.room_input_chat, null, false, component);
  }

  public static RoomInputChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RoomInputChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from room_input_chat.
    return (RoomInputChatBinding)bind(component, view, R.layout.room_input_chat);
  }
}
