/*
 * Base for paged list ViewModels: page starts at 1 and totalPage at 0, while subclasses define the
 * initial load, refresh and load-more steps.
 */
package com.zalveren.bunnylive.base;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * 列表
 */
public abstract class ListViewModel extends BaseViewModel {

    protected int page = 1;
    protected int totalPage;

    public ListViewModel(@NonNull Application application) {
        super(application);
    }

    public abstract void refresh();

    public abstract void initData();

    public abstract boolean loadMore();
}
