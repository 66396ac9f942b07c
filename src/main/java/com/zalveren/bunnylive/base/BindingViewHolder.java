package com.zalveren.bunnylive.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that keeps the row's binding; the row view is the binding's root.
 */
public class BindingViewHolder<VB extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final VB mBinding;

    public BindingViewHolder(VB binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public VB getBinding() {
        return mBinding;
    }
}
