/*
 * Declares the typed holder for the fragment_voice_talk layout. It exposes a ConstraintLayout and
 * a RecyclerView as final fields, plus a bindable click listener. Callers get instances through
 * the static inflate and bind methods, which pass R.layout.fragment_voice_talk to ViewDataBinding,
 * and a concrete subclass supplies setClick.
 */
package com.zalveren.bunnylive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalveren.bunnylive.R;

public abstract class FragmentVoiceTalkBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraint;
    @NonNull
    public final RecyclerView rvSeat;
    /**
     * The shared click listener, null until setClick stores one.
     */
    @Bindable
    protected View.OnClickListener mClick;

    /**
     * Both views are assigned once here and never reassigned.
     */
    protected FragmentVoiceTalkBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraint, RecyclerView rvSeat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraint = constraint;
        this.rvSeat = rvSeat;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    /**
     * Inflates with the default component. root receives the tree only when attachToRoot is true;
     * otherwise it just supplies layout parameters.
     */
    @NonNull
    public static FragmentVoiceTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVoiceTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentVoiceTalkBinding>inflateInternal(inflater, R.layout.fragment_voice_talk, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, the same as passing a null root and false.
     */
    @NonNull
    public static FragmentVoiceTalkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVoiceTalkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentVoiceTalkBinding>inflateInternal(inflater, R.layout.fragment_voice_talk, null, false, component);
    }

    /**
     * Binds a tree that is already inflated, so the view must be the root of a fragment_voice_talk
     * layout.
     */
    public static FragmentVoiceTalkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVoiceTalkBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentVoiceTalkBinding)bind(component, view, R.layout.fragment_voice_talk);
    }
}
