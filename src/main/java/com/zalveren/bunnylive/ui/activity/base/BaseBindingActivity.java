/*
 * Base for activities whose layout comes from a data binding that ReflectionUtil builds from the
 * concrete subclass's class, kept in mBinding for subclasses. onCreate shows the binding root as
 * the content view, then calls findView, initView, initListener and initData in that order, so
 * each hook can rely on the earlier ones. If no binding is produced, the activity finishes before
 * any hook runs.
 */
package com.zalveren.bunnylive.ui.activity.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.app.ui.activity.MobileActivity;
import com.zalveren.bunnylive.voice.util.ReflectionUtil;

//T限制继承自 ViewDataBinding 的抽象类
public abstract class BaseBindingActivity<T extends ViewDataBinding> extends MobileActivity {

    protected T mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (T) ReflectionUtil.createBinding(getClass(), getLayoutInflater());
        if (mBinding == null) {
            finish();
            return;
        }
        super.setContentView(mBinding.getRoot());
        findView();
        initView();
        initListener();
        initData();
    }

    /**
     * find view
     */
    protected void findView() {

    }

    /**
     * init event listener
     */
    protected void initListener() {

    }

    /**
     * init prepare view
     */
    protected abstract void initView();

    /**
     * 请求初始化数据
     */
    protected void initData() {

    }

}
