/*
 * Base dialog fragment whose view comes from a data-binding object. onCreateView gets the binding
 * for this subclass from ReflectionUtil, runs findView, initView and initListener in that order,
 * and returns the binding root. onDestroyView then sets the binding to null, so mBinding is usable
 * only between those two calls.
 */
package com.zalveren.bunnylive.voice.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.ui.fragment.BaseDialogFragment;
import com.zalveren.bunnylive.voice.util.ReflectionUtil;

/**
 * 描述：绑定DialogFragment基类
 */
public abstract class BaseBindingDialogFragment<T extends ViewDataBinding> extends BaseDialogFragment {

    protected T mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ReflectionUtil.createBinding(getClass(), inflater, container, false);
        findView();
        initView();
        initListener();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    protected abstract void initView();

    protected void findView() {

    }

    protected void initListener() {

    }

    protected int getThemeId() {
        return 0;
    }
}
