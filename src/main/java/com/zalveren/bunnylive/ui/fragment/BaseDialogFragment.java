/*
 * A shared base for the app's dialog fragments. It builds a titleless, transparent-background
 * dialog that closes on an outside touch, and provides a show method that refuses duplicates plus
 * helpers that position the window once it exists. It also keeps a lazily created
 * CompositeDisposable for Rx subscriptions, cleared when the view is destroyed. On dismiss it
 * notifies the host activity, if that activity implements OnDismissListener, and then each
 * registered listener, passing the subclass's simple class name as the tag.
 */
package com.zalveren.bunnylive.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.OnDismissListener;
import com.zalveren.bunnylive.util.WindowUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Created lazily by addDisposable. onDestroyView only clears it rather than disposing it, so
     * it can take new subscriptions if the view is created again.
     */
    protected CompositeDisposable mCompositeDisposable;
    /**
     * Created lazily on the first add. It may hold duplicates or nulls; nulls are skipped when
     * dismiss is dispatched.
     */
    private List<OnDismissListener> mOnDismissListeners;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requesting the window feature has to happen before any content is set, which is why it
        // runs right after the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    public boolean isShowing() {
        Dialog dialog = getDialog();
        return (dialog != null && dialog.isShowing());
    }

    /**
     * Uses the subclass's simple class name as the tag. It does nothing if the manager is null,
     * the dialog is already showing, or a fragment with that tag is already added, so it adds at
     * most one instance of each subclass. commitAllowingStateLoss lets it run after state is saved
     * without throwing.
     */
    public void show(FragmentManager fragmentManager) {
        if (fragmentManager == null || isShowing()) {
            return;
        }
        String tag = getClass().getSimpleName();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Disposes each non-null disposable that is not yet disposed. A null or empty array does
     * nothing.
     */
    protected void dispose(Disposable... disposables) {
        if (disposables == null || disposables.length == 0) return;
        for (Disposable disposable : disposables) {
            if (disposable != null && !disposable.isDisposed())
                disposable.dispose();
        }
    }

    /**
     * Every dismiss call is routed to the state-loss-tolerant variant, so dismissing after
     * onSaveInstanceState does not throw IllegalStateException.
     */
    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
    }

    public void setGravityBottom() {
        setWindowAttr(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Does nothing until both the dialog and its window exist, so it only takes effect from
     * onStart onward. It also always applies DialogWindowAnimation.
     */
    public void setWindowAttr(int gravity, int width, int height) {
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        WindowUtil.setWindowGravity(window, gravity);
        WindowUtil.setWindowSize(window, width, height);
        window.setWindowAnimations(R.style.DialogWindowAnimation);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCompositeDisposable != null)
            mCompositeDisposable.clear();
    }

    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.add(disposable);
    }

    protected void clearDisposable() {
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
    }

    /**
     * The host activity is notified first, then the listeners in the order they were registered.
     * For example, closing an AutoFollowDF passes the tag "AutoFollowDF".
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        String tag = getClass().getSimpleName();
        FragmentActivity activity = getActivity();
        if (activity instanceof OnDismissListener) {
            ((OnDismissListener) activity).onDismiss(tag);
        }
        if (mOnDismissListeners == null) return;
        for (OnDismissListener listener : mOnDismissListeners) {
            if (listener == null) continue;
            listener.onDismiss(tag);
        }
    }

    public void addOnDismissListener(OnDismissListener listener) {
        if (mOnDismissListeners == null) mOnDismissListeners = new ArrayList<>();
        mOnDismissListeners.add(listener);
    }

    /**
     * List.remove drops only the first equal occurrence, so a listener added twice stays
     * registered once.
     */
    public void removeOnDismissListener(OnDismissListener listener) {
        if (mOnDismissListeners == null) return;
        mOnDismissListeners.remove(listener);
    }
}
