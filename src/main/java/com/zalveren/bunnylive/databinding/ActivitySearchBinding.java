/*
 * Holds the five views of the activity_search layout that carry ids: a FrameLayout, an EditText,
 * an ImageView, a LinearLayout and a TextView. It also offers the static ways to obtain such a
 * binding. Inflation goes through ViewDataBinding.inflateInternal and binding an existing view
 * goes through the inherited bind, both keyed by R.layout.activity_search. The subclass
 * constructor casts the mapped views and passes them here to fill the final fields.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

/**
 * Views of the activity_search layout.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  /**
   * The view under et_text. Its text is never bound, so any reading or writing of it happens
   * outside this class.
   */
  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivBack;

  /**
   * The LinearLayout under ll_search, which sits at slot 1. It is a different object from the root
   * LinearLayout, which the subclass keeps privately at slot 0.
   */
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvcancel;

  /**
   * View parameters come in alphabetical order of field name (content, etText, ivBack, llSearch,
   * tvcancel), not in the order the views appear in the layout.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout content, EditText etText, ImageView ivBack, LinearLayout llSearch, TextView tvcancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.etText = etText;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.tvcancel = tvcancel;
  }

  /**
   * Uses the default component. root gives layout parameters and receives the view only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null. It is passed through unchanged to the inflation helper.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  /**
   * With no parent, the returned root lacks container layout parameters until it is attached
   * somewhere.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * Looks up or creates the binding for a view inflated from activity_search, using the default
   * component.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
