/*
 * Same flow as the MobileActivity-based binding base, but on top of BaseActivity: the binding is
 * built by reflection from the runtime subclass, its root becomes the content view, and findView,
 * initView, initListener and initData then run in that order. A null binding finishes the activity
 * and skips every hook, so subclasses may assume mBinding is set inside them.
 */
package com.zalveren.bunnylive.ui.activity.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.zalveren.bunnylive.ui.activity.BaseActivity;
import com.zalveren.bunnylive.voice.util.ReflectionUtil;

//T限制继承自 ViewDataBinding 的抽象类
public abstract class BaseBindingToolBarActivity<T extends ViewDataBinding> extends BaseActivity {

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
