/*
 * Holds final references to seven views of the anchor_room_item layout and offers static inflate
 * and bind factories that pass that layout to ViewDataBinding. No bindable variables are declared,
 * so the binding only exposes views. Overloads without a component argument use DataBindingUtil's
 * default component.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.CircleImageView;
import com.zalveren.bunnylive.ui.view.MarqueeTextView;

public abstract class AnchorRoomItemBinding extends ViewDataBinding {
  public final @NonNull TextView duty;

  public final @NonNull TextView enterMyRoom;

  public final @NonNull ImageView imgDuty;

  public final @NonNull LinearLayout myRoomLayout;

  public final @NonNull RelativeLayout roomManagerItem;

  public final @NonNull CircleImageView userHeadRoom;

  public final @NonNull MarqueeTextView whoseRoom;

  /**
   * Each view reference is assigned once into a final field; _localFieldCount is handed to
   * ViewDataBinding unchanged, and AnchorRoomItemBindingImpl passes 0.
   */
  protected AnchorRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView duty, TextView enterMyRoom, ImageView imgDuty, LinearLayout myRoomLayout,
      RelativeLayout roomManagerItem, CircleImageView userHeadRoom, MarqueeTextView whoseRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.duty = duty;
    this.enterMyRoom = enterMyRoom;
    this.imgDuty = imgDuty;
    this.myRoomLayout = myRoomLayout;
    this.roomManagerItem = roomManagerItem;
    this.userHeadRoom = userHeadRoom;
    this.whoseRoom = whoseRoom;
  }

  /**
   * Inflates a new, unattached hierarchy with no parent, so no container's layout params are
   * applied.
   */
  public static AnchorRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnchorRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AnchorRoomItemBinding>inflateInternal(inflater, R.layout.anchor_room_item, null, false, component);
  }

  /**
   * Passes root and attachToRoot through unchanged; with attachToRoot true the hierarchy is added
   * to root.
   */
  public static AnchorRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnchorRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnchorRoomItemBinding>inflateInternal(inflater, R.layout.anchor_room_item, root, attachToRoot, component);
  }

  /**
   * Wraps a view that already holds the anchor_room_item hierarchy instead of inflating a new one.
   */
  public static AnchorRoomItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnchorRoomItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AnchorRoomItemBinding)bind(component, view, R.layout.anchor_room_item);
  }
}
