/*
 * Gives typed access to the two edit fields of activity_room_edit, plus one bindable Integer,
 * type. The subclass implements the type setter, so a change triggers a rebind. The static inflate
 * overloads pass this layout id to ViewDataBinding.inflateInternal, and bind wraps a view that is
 * already inflated.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

public abstract class ActivityRoomEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  /**
   * Null until setType runs; the subclass treats null as 0 when choosing visibility.
   */
  @Bindable
  protected Integer mType;

  protected ActivityRoomEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, EditText etTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etTitle = etTitle;
  }

  /**
   * Implemented in the subclass so that storing the value also marks it dirty and schedules a
   * rebind; writing mType directly would skip both.
   */
  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

  @NonNull
  public static ActivityRoomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRoomEditBinding>inflateInternal(inflater, R.layout.activity_room_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoomEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent: the view is not attached and gets no parent
    // layout params.
    return ViewDataBinding.<ActivityRoomEditBinding>inflateInternal(inflater, R.layout.activity_room_edit, null, false, component);
  }

  public static ActivityRoomEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoomEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRoomEditBinding)bind(component, view, R.layout.activity_room_edit);
  }
}
