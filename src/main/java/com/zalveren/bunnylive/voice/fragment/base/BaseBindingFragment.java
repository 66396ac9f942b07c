/*
 * Base fragment that builds its view from a data-binding object that ReflectionUtil makes for this
 * subclass. It then runs findView, initView, initListener and initData in that order before
 * returning the binding root. onDestroyView clears the binding, so subclasses must not touch
 * mBinding after that.
 */
package com.zalveren.bunnylive.voice.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.app.ui.fragment.BaseFragment;
import com.zalveren.bunnylive.voice.util.ReflectionUtil;

/**
 * DataBinding Fragment基类
 */
public abstract class BaseBindingFragment<T extends ViewDataBinding> extends BaseFragment {

    protected T mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ReflectionUtil.createBinding(getClass(), inflater, container, false);
        findView();
        initView();
        initListener();
        // initData runs last, so the views and listeners set up by the earlier hooks already exist
        // when it starts.
        initData();
        return mBinding.getRoot();
    }

    protected abstract void initView();

    protected void findView() {

    }

    protected void initListener() {

    }

    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }
}
