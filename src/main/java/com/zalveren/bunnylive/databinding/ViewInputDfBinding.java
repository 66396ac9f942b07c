/*
 * Gives typed access to the three views of the view_input_df layout that have ids: an EditText and
 * two TextViews. It can inflate the layout or bind a view tree already inflated from it. Overloads
 * without a component argument fetch DataBindingUtil's default component and forward to the ones
 * that take it. Those pass R.layout.view_input_df to ViewDataBinding.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

public abstract class ViewInputDfBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSecond;

  /**
   * Stores the views unchanged in parameter order; the subclass decides which slot feeds each one.
   */
  protected ViewInputDfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, TextView tvOk, TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.tvOk = tvOk;
    this.tvSecond = tvSecond;
  }

  @NonNull
  public static ViewInputDfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInputDfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root. With attachToRoot false, the view stays detached and root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewInputDfBinding>inflateInternal(inflater, R.layout.view_input_df, root, attachToRoot, component);
  }

  @NonNull
  public static ViewInputDfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInputDfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the caller must add the returned root to a container.
    return ViewDataBinding.<ViewInputDfBinding>inflateInternal(inflater, R.layout.view_input_df, null, false, component);
  }

  public static ViewInputDfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInputDfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_input_df.
    return (ViewInputDfBinding)bind(component, view, R.layout.view_input_df);
  }
}
