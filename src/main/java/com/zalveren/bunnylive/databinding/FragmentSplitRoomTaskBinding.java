/*
 * Gives access to fragment_split_room_task, a layout with no views with ids and no variables.
 * Static factories either inflate that layout or wrap an existing view from it. Each factory
 * overload without a component fills in DataBindingUtil's default component and forwards to an
 * overload that passes R.layout.fragment_split_room_task to ViewDataBinding.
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
 * Views of the fragment_split_room_task layout.
 */
public abstract class FragmentSplitRoomTaskBinding extends ViewDataBinding {
  /**
   * Takes no views, since the layout has no views with ids; it only initialises the base class.
   */
  protected FragmentSplitRoomTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the inflated view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentSplitRoomTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSplitRoomTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the returned binding type for this layout id.
    return ViewDataBinding.<FragmentSplitRoomTaskBinding>inflateInternal(inflater, R.layout.fragment_split_room_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSplitRoomTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSplitRoomTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view is not attached.
    return ViewDataBinding.<FragmentSplitRoomTaskBinding>inflateInternal(inflater, R.layout.fragment_split_room_task, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentSplitRoomTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSplitRoomTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if the view came from fragment_split_room_task.
    return (FragmentSplitRoomTaskBinding)bind(component, view, R.layout.fragment_split_room_task);
  }
}
