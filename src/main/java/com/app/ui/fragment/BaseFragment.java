package com.app.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Base fragment that keeps a lazily created disposable container and a destroy event, both
 * ended on destroy.
 */
public class BaseFragment extends Fragment {
    protected CompositeDisposable mCompositeDisposable;
    private final PublishSubject<Boolean> mDestroyEvent = PublishSubject.create();

    /**
     * A null disposable is ignored and reported as not added. The container is created on first
     * add.
     */
    public boolean addDisposable(Disposable disposable) {
        if (disposable == null) {
            return false;
        }
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        return mCompositeDisposable.add(disposable);
    }

    /**
     * Completes the stream when the fragment is destroyed.
     */
    public <T> ObservableTransformer<T, T> bindUntilDestroy() {
        return upstream -> upstream.takeUntil(mDestroyEvent);
    }

    /**
     * Looks up a child fragment saved with getChildFragmentManager().putFragment under the
     * simple class name. Returns null if nothing was saved under that name.
     */
    protected Fragment getFragment(Bundle savedInstanceState, Class<? extends Fragment> clazz) {
        return getChildFragmentManager().getFragment(savedInstanceState, clazz.getSimpleName());
    }

    /**
     * Scrolls the fragment's list back to the top. No-op by default.
     */
    public void smoothToTop() {

    }

    protected void scrollTop(RecyclerView recyclerView) {
        recyclerView.stopScroll();
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onDestroy() {
        mDestroyEvent.onNext(true);
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
