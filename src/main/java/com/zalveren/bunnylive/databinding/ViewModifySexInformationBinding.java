/*
 * Holds the views of the view_modify_sex_information layout and one variable, a click listener.
 * The layout offers three choice text views, a cancel row and the row that contains the choices.
 * Callers set the listener through setClick or through setVariable in the subclass, and the
 * subclass applies it to the views on the next rebind. The static inflate and bind forms build the
 * concrete subclass through ViewDataBinding, and the forms without a component use
 * DataBindingUtil's default.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.R;

/**
 * Views of the view_modify_sex_information layout and its variables.
 */
public abstract class ViewModifySexInformationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llChooseCancle;

  @NonNull
  public final LinearLayout llChooseSex;

  @NonNull
  public final TextView sexFemale;

  @NonNull
  public final TextView sexMen;

  @NonNull
  public final TextView sexSecrecy;

  /**
   * Marked Bindable so BR carries a click id. The subclass uses that id to raise property-change
   * events and to route setVariable calls. It stays null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mClick;

  /**
   * Only stores the five views. The subclass decides which mapped view goes into each parameter,
   * so the order here must match the order it passes them.
   */
  protected ViewModifySexInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llChooseCancle, LinearLayout llChooseSex, TextView sexFemale, TextView sexMen, TextView sexSecrecy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChooseCancle = llChooseCancle;
    this.llChooseSex = llChooseSex;
    this.sexFemale = sexFemale;
    this.sexMen = sexMen;
    this.sexSecrecy = sexSecrecy;
  }

  /**
   * Implementations store the listener and schedule a rebind. A null listener is allowed and
   * clears the click handlers on the next pass.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    // Returns the last listener stored, or null if none has been set, even before any rebind has
    // applied it to the views.
    return mClick;
  }

  @NonNull
  public static ViewModifySexInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so both inflate paths give the same holder.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewModifySexInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the view comes back
    // unattached.
    return ViewDataBinding.<ViewModifySexInformationBinding>inflateInternal(inflater, R.layout.view_modify_sex_information, root, attachToRoot, component);
  }

  @NonNull
  public static ViewModifySexInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewModifySexInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent at all, so the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<ViewModifySexInformationBinding>inflateInternal(inflater, R.layout.view_modify_sex_information, null, false, component);
  }

  public static ViewModifySexInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewModifySexInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the view_modify_sex_information layout id, so the cast holds only for a view
    // of that layout.
    return (ViewModifySexInformationBinding)bind(component, view, R.layout.view_modify_sex_information);
  }
}
