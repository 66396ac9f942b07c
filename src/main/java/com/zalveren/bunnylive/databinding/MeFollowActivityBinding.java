/*
 * Declares the typed view holder for the follow list screen: seven final fields, six of them views
 * and one the binding of an included search bar. It has no bindable variables. The static inflate
 * and bind methods create or attach an instance for the me_follow_activity layout, and the shorter
 * overloads use the default binding component.
 */
package com.zalveren.bunnylive.databinding;

import com.zalveren.bunnylive.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MeFollowActivityBinding extends ViewDataBinding {

    public final Button btGoto;
    public final RelativeLayout llNoResult;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlNoData;
    public final RelativeLayout rlRecycle;
    /**
     * This is a nested binding, not a view; its root view sits inside this layout.
     */
    public final ViewPublicSearchBinding searchLayout;
    public final SmartRefreshLayout swipeLayout;

    /**
     * Stores each view handed in by a subclass, which finds them in the inflated tree.
     */
    protected MeFollowActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btGoto, RelativeLayout llNoResult, RecyclerView recyclerView, RelativeLayout rlNoData, RelativeLayout rlRecycle, ViewPublicSearchBinding searchLayout, SmartRefreshLayout swipeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btGoto = btGoto;
        this.llNoResult = llNoResult;
        this.recyclerView = recyclerView;
        this.rlNoData = rlNoData;
        this.rlRecycle = rlRecycle;
        this.searchLayout = searchLayout;
        this.swipeLayout = swipeLayout;
    }

    /**
     * Inflates under root and attaches only when attachToRoot is true.
     */
    public static MeFollowActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MeFollowActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MeFollowActivityBinding>inflateInternal(inflater, R.layout.me_follow_activity, root, attachToRoot, component);
    }
    public static MeFollowActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MeFollowActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the returned root view is not attached anywhere.
        return ViewDataBinding.<MeFollowActivityBinding>inflateInternal(inflater, R.layout.me_follow_activity, null, false, component);
    }
    /**
     * Attaches to a view already inflated from me_follow_activity instead of inflating a new one.
     */
    public static MeFollowActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MeFollowActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from this layout.
        return (MeFollowActivityBinding)bind(component, view, R.layout.me_follow_activity);
    }
}
