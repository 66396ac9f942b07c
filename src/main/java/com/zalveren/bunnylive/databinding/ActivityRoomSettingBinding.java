/*
 * Gives typed access to the activity_room_setting views: four clickable row containers, the room
 * photo, and text views for name, picture label, picture tip and password. It declares three
 * bindable variables: a click listener, an isMaster flag and a VoiceRoomInfo. The subclass fills
 * the photo, the texts and the tip visibility from the room info, and routes taps on the rows to
 * the listener. Setters are abstract so the subclass can attach its dirty-flag and rebind logic;
 * getters return the fields.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.PhotoView;
import com.zalveren.bunnylive.voice.entity.VoiceRoomInfo;

public abstract class ActivityRoomSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final ConstraintLayout layoutNotice;

  @NonNull
  public final ConstraintLayout layoutPic;

  @NonNull
  public final ConstraintLayout layoutPwd;

  @NonNull
  public final PhotoView pvRoomPhoto;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomPic;

  @NonNull
  public final TextView tvRoomPicTip;

  @NonNull
  public final TextView tvRoomPwd;

  /**
   * One listener serves all four rows; it receives the tapped view, so it must tell the rows apart
   * by that view.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Kept for getIsMaster; the subclass setter triggers no rebind.
   */
  @Bindable
  protected Boolean mIsMaster;

  /**
   * May be null; the subclass then shows its fallback password text and keeps the picture tip
   * visible, because a missing state is read as 0.
   */
  @Bindable
  protected VoiceRoomInfo mRoomInfo;

  protected ActivityRoomSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutName, ConstraintLayout layoutNotice, ConstraintLayout layoutPic,
      ConstraintLayout layoutPwd, PhotoView pvRoomPhoto, TextView tvRoomName, TextView tvRoomPic,
      TextView tvRoomPicTip, TextView tvRoomPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutName = layoutName;
    this.layoutNotice = layoutNotice;
    this.layoutPic = layoutPic;
    this.layoutPwd = layoutPwd;
    this.pvRoomPhoto = pvRoomPhoto;
    this.tvRoomName = tvRoomName;
    this.tvRoomPic = tvRoomPic;
    this.tvRoomPicTip = tvRoomPicTip;
    this.tvRoomPwd = tvRoomPwd;
  }

  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  public abstract void setIsMaster(@Nullable Boolean isMaster);

  @Nullable
  public Boolean getIsMaster() {
    return mIsMaster;
  }

  /**
   * Later changes made inside the passed object are not observed; the views refresh only when this
   * setter runs again or on invalidateAll.
   */
  public abstract void setRoomInfo(@Nullable VoiceRoomInfo roomInfo);

  @Nullable
  public VoiceRoomInfo getRoomInfo() {
    return mRoomInfo;
  }

  @NonNull
  public static ActivityRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRoomSettingBinding>inflateInternal(inflater, R.layout.activity_room_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRoomSettingBinding>inflateInternal(inflater, R.layout.activity_room_setting, null, false, component);
  }

  public static ActivityRoomSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoomSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_room_setting.
    return (ActivityRoomSettingBinding)bind(component, view, R.layout.activity_room_setting);
  }
}
