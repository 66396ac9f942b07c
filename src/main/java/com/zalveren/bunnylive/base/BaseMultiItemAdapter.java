/*
 * Base adapter for lists with several row types. Subclasses register a layout for each view type
 * with addItemType, and onCreateViewHolder inflates the layout registered for the requested type.
 * Binding passes the untyped ViewDataBinding and the item to the subclass.
 */
package com.zalveren.bunnylive.base;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.ui.adapter.OnItemClickAdapter;

import java.util.List;

/**
 * 多类型 item 的 Adapter
 */
public abstract class BaseMultiItemAdapter<T> extends OnItemClickAdapter<T, BindingViewHolder> {

    // 存放item的类型
    private SparseIntArray layouts;
    // 对外
    protected OnItemChildClickListener mOnChildClick;

    public void setOnItemChildClick(OnItemChildClickListener onItemChildClick) {
        mOnChildClick = onItemChildClick;
    }

    public BaseMultiItemAdapter(List<T> data) {
        super(data);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取databinding类（必须有）
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Relies on the subclass having registered this viewType; an unregistered type yields -404
        // as the layout id.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutId(viewType), parent, false);

        BindingViewHolder holder = new BindingViewHolder<>(binding);
        setOnItemClickListener(parent, holder);
        return holder;
    }

    @Override
    public final void onBindViewHolder(BindingViewHolder holder, int position) {
        // There is no bounds check here, so position must lie within the list.
        onBindViewHolder(holder.getBinding(), mData.get(position), position);
    }

    protected abstract void onBindViewHolder(ViewDataBinding binding, T item, int position);


    //-----------------------------------------//

    /**
     * 通过itemViewType来获取当前item的布局，未添加该类型时返回-404
     */
    private int getLayoutId(int itemViewType) {
        // layouts stays null until addItemType runs, so at least one type must be added before any
        // view is created.
        return layouts.get(itemViewType, -404);
    }

    /**
     * 添加一种Item类型
     */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        // Adding the same type again replaces its earlier layout.
        layouts.put(type, layoutResId);
    }
}
