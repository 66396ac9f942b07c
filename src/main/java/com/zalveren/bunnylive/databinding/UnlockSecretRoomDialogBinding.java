/*
 * Holds the views of a dialog layout (an unlock Button, a SimpleDraweeView for the gift image, a
 * gift-count TextView and the root ConstraintLayout) as final fields. It also supplies the inflate
 * and bind factories for R.layout.unlock_secret_room_dialog. Overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * inflateInternal or the base bind. The constructor only stores what a subclass hands it.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalveren.bunnylive.R;

public abstract class UnlockSecretRoomDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final SimpleDraweeView ivGift;

  /**
   * The layout's root container is itself published as a field, so callers can reach it directly.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGiftNum;

  protected UnlockSecretRoomDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnUnlock, SimpleDraweeView ivGift, ConstraintLayout rootView,
      TextView tvGiftNum) {
    // The observed-field count goes to the base class; the subclass in
    // UnlockSecretRoomDialogBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnlock = btnUnlock;
    this.ivGift = ivGift;
    this.rootView = rootView;
    this.tvGiftNum = tvGiftNum;
  }

  @NonNull
  public static UnlockSecretRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets root supply layout params without adding the dialog view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnlockSecretRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument types the inflated binding as this class.
    return ViewDataBinding.<UnlockSecretRoomDialogBinding>inflateInternal(inflater, R.layout.unlock_secret_room_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static UnlockSecretRoomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, which suits a view that the caller hands to a dialog.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnlockSecretRoomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UnlockSecretRoomDialogBinding>inflateInternal(inflater, R.layout.unlock_secret_room_dialog, null, false, component);
  }

  public static UnlockSecretRoomDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnlockSecretRoomDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, and the result is cast to this type.
    return (UnlockSecretRoomDialogBinding)bind(component, view, R.layout.unlock_secret_room_dialog);
  }
}
