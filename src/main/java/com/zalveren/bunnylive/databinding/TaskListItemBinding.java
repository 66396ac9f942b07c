/*
 * Exposes the views of a row layout (a CircleImageView, an ImageView and four TextViews) as final
 * fields, and offers inflate and bind factories for R.layout.task_list_item. Overloads called
 * without a component resolve DataBindingUtil's default component and forward to the deprecated
 * overloads. Those perform the inflation or binding through the ViewDataBinding helpers. The
 * protected constructor only records the views that a subclass has looked up.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.view.CircleImageView;

public abstract class TaskListItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView circleLog;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvTilte;

  protected TaskListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView circleLog, ImageView ivIcon, TextView tvCount, TextView tvGo,
      TextView tvProcess, TextView tvTilte) {
    // The base class receives the observed-field count; the subclass in TaskListItemBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.circleLog = circleLog;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.tvGo = tvGo;
    this.tvProcess = tvProcess;
    this.tvTilte = tvTilte;
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only provides layout params, and the row is not added to
    // it here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument types the result as this class.
    return ViewDataBinding.<TaskListItemBinding>inflateInternal(inflater, R.layout.task_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params from XML have no container to apply to during
    // inflation.
    return ViewDataBinding.<TaskListItemBinding>inflateInternal(inflater, R.layout.task_list_item, null, false, component);
  }

  public static TaskListItemBinding bind(@NonNull View view) {
    // Binds an existing view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by layout id, and the result is cast to this type.
    return (TaskListItemBinding)bind(component, view, R.layout.task_list_item);
  }
}
