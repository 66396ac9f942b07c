/*
 * ViewModel base that collects RxJava subscriptions in one CompositeDisposable and disposes them
 * when the ViewModel is cleared. It also offers a helper that dismisses dialogs.
 */
package com.zalveren.bunnylive.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel extends AndroidViewModel {

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    //添加订阅管理者
    private CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Returns false if the composite was already disposed; in that case the given disposables are
     * disposed instead of kept.
     */
    protected final boolean addDisposable(Disposable... disposable) {
        return mDisposables.addAll(disposable);
    }

    protected final boolean remove(Disposable disposable) {
        // CompositeDisposable.remove also disposes the item when it was present.
        return mDisposables.remove(disposable);
    }

    /**
     * dispose订阅者。可重复订阅
     */
    protected final void clearDisposable() {
        mDisposables.clear();
    }


    //如果注销，直接取消订阅。防止泄漏
    @Override
    protected void onCleared() {
        super.onCleared();
        clearDisposable();
    }

    protected final void dismiss(DialogFragment... dialogFragment) {
        // Null arrays and null entries are skipped, so callers can pass dialogs that may not exist
        // yet.
        if (dialogFragment == null || dialogFragment.length == 0) return;
        for (DialogFragment dialog : dialogFragment) {
            if (dialog != null) dialog.dismiss();
        }
    }
}
