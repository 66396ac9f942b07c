/*
 * Gives typed access to the fragment_edit_hometown layout, which exposes one EditText and no
 * variables. Callers inflate through the overloads, all of which reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_edit_hometown, or bind to a view already
 * inflated from it. They then read or write the text through nickEditor.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

/**
 * Views of the fragment_edit_hometown layout.
 */
public abstract class FragmentEditHometownBinding extends ViewDataBinding {
  /**
   * The only view exposed. No variable is bound, so its text is read and written on it directly.
   */
  @NonNull
  public final EditText nickEditor;

  /**
   * Set once by the subclass. The field is final and never reassigned.
   */
  protected FragmentEditHometownBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText nickEditor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nickEditor = nickEditor;
  }

  @NonNull
  public static FragmentEditHometownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component, which is null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditHometownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditHometownBinding>inflateInternal(inflater, R.layout.fragment_edit_hometown, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditHometownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditHometownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated detached, without a parent to supply layout params.
    return ViewDataBinding.<FragmentEditHometownBinding>inflateInternal(inflater, R.layout.fragment_edit_hometown, null, false, component);
  }

  public static FragmentEditHometownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditHometownBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing fragment_edit_hometown view and casts the result to this type.
    return (FragmentEditHometownBinding)bind(component, view, R.layout.fragment_edit_hometown);
  }
}
