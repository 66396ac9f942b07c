/*
 * Base RecyclerView adapter that inflates every row from one data-binding layout and hands each
 * bound item to a subclass hook. Item click wiring comes from the parent OnItemClickAdapter and is
 * set up once for each created holder.
 */
package com.zalveren.bunnylive.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.ui.adapter.OnItemClickAdapter;

import java.util.List;

/**
 * 自动实现 ItemClick
 */
public abstract class BaseAdapter<T, VB extends ViewDataBinding>
        extends OnItemClickAdapter<T, BindingViewHolder<VB>> {

    private int mLayoutId;
    protected OnItemChildClickListener mOnChildClick;

    public void setOnItemChildClick(OnItemChildClickListener onItemChildClick) {
        mOnChildClick = onItemChildClick;
    }

    public BaseAdapter(List<T> data, int layoutId) {
        super(data);
        mLayoutId = layoutId;
    }

    @Override
    public BindingViewHolder<VB> onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row view itself.
        VB binding = DataBindingUtil.inflate(inflater, mLayoutId, parent, false);
        BindingViewHolder holder = new BindingViewHolder<VB>(binding);
        setOnItemClickListener(parent, holder);
        return holder;
    }

    @Override
    public final void onBindViewHolder(BindingViewHolder<VB> holder, int position) {
        // Positions at or beyond the list size are ignored; with three items, position 3 binds
        // nothing.
        if (position >= mData.size()) return;
        onBindViewHolder(holder.getBinding(), mData.get(position), position);
    }

    protected abstract void onBindViewHolder(VB binding, T item, int position);
}
