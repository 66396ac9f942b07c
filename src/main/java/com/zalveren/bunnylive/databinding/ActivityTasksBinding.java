/*
 * Holds the three views of the activity_tasks layout that carry ids: a LinearLayout, a
 * SmartRefreshLayout and a RecyclerView. It also provides the factories that produce the binding.
 * Inflating goes through ViewDataBinding.inflateInternal and binding an existing view goes through
 * the inherited bind, both with R.layout.activity_tasks. The concrete subclass supplies the views
 * to the constructor after mapping the tree.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalveren.bunnylive.R;

/**
 * Views of the activity_tasks layout.
 */
public abstract class ActivityTasksBinding extends ViewDataBinding {
  /**
   * The LinearLayout under no_task_data, at slot 3. It is distinct from the root LinearLayout kept
   * by the subclass.
   */
  @NonNull
  public final LinearLayout noTaskData;

  /**
   * A SmartRefreshLayout from the com.scwang.smartrefresh library rather than a platform widget.
   * No binding expression configures it, so callers set it up themselves.
   */
  @NonNull
  public final SmartRefreshLayout swipeLayout;

  /**
   * The RecyclerView under task_recycler_view. The binding sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView taskRecyclerView;

  /**
   * Parameters are ordered alphabetically by field name, so noTaskData comes first even though its
   * slot is the highest.
   */
  protected ActivityTasksBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout noTaskData, SmartRefreshLayout swipeLayout, RecyclerView taskRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noTaskData = noTaskData;
    this.swipeLayout = swipeLayout;
    this.taskRecyclerView = taskRecyclerView;
  }

  /**
   * Default component. A null root is allowed when attachToRoot is false.
   */
  @NonNull
  public static ActivityTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTasksBinding>inflateInternal(inflater, R.layout.activity_tasks, root, attachToRoot, component);
  }

  /**
   * Parentless inflation, so the returned root has no container layout parameters yet.
   */
  @NonNull
  public static ActivityTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityTasksBinding>inflateInternal(inflater, R.layout.activity_tasks, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_tasks with the default component.
   */
  public static ActivityTasksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTasksBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTasksBinding)bind(component, view, R.layout.activity_tasks);
  }
}
