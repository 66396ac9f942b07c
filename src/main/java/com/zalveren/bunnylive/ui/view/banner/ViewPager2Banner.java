/*
 * Shows ad pages in a ViewPager2 with a RadioGroup of indicator dots, both found among the
 * inflated children once inflation finishes. setAdapter installs a BannerAdapter, passes item
 * clicks to the registered listener and builds one dot per item; the page callback maps each
 * selected position onto a dot. Auto-turning uses an RxJava interval whose ticks are posted to the
 * UI thread to advance one page, and it runs only after setCanLoop(true). When attached inside a
 * ComponentActivity, a lifecycle observer stops turning on onStop and restarts it on onStart;
 * detaching removes that observer and stops turning. A finger down pauses turning, and a release
 * restarts it.
 */
package com.zalveren.bunnylive.ui.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.app.ui.fragment.BaseFragment;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.base.OnItemChildClickListener;
import com.zalveren.bunnylive.model.AdInfo;
import com.zalveren.bunnylive.util.Util;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ViewPager2Banner extends ConstraintLayout {


    private Context mContext;
    private ViewPager2 mViewPager;
    private BannerFragmentStatePager mFragmentPager;
    private RadioGroup radioGroupActive;
    private List<AdInfo> mData;
    private OnItemChildClickListener mListener;
    private Disposable disposable;
    private long autoTurningTime;
    private boolean mIsLoop;
    private int mDataCount;


    public ViewPager2Banner(Context context) {
        this(context, null);
    }

    public ViewPager2Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Prevents a second observer from being registered when the view is attached again; it is
     * reset only when detach removes the observer.
     */
    private int attachState = 0;//0：尚未注册生命周期监听，1：已注册
    private DefaultLifecycleObserver lifecycleObserver;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ComponentActivity activity = getActivityContext();
        // Only a context that is itself a ComponentActivity qualifies; a wrapping context makes
        // getActivityContext return null.
        if (activity != null && attachState == 0) {
            attachState = 1;
            LifecycleOwner lifecycleOwner = activity;
            lifecycleObserver = new DefaultLifecycleObserver() {


                @Override
                public void onStart(LifecycleOwner owner) {
                    if (mIsLoop) {
                        startTurning(autoTurningTime, mDataCount);
                    }
                }

                @Override
                public void onStop(LifecycleOwner owner) {
                    if (mIsLoop) {
                        stopTurning();
                    }
                }
            };
            lifecycleOwner.getLifecycle().addObserver(lifecycleObserver);
        } else if (activity == null && mIsLoop) {
            startTurning(autoTurningTime, mDataCount);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ComponentActivity activity = getActivityContext();
        if (activity != null && lifecycleObserver != null) {
            activity.getLifecycle().removeObserver(lifecycleObserver);
            attachState = 0;
        }
        // Turning is stopped on every detach, whether or not an observer was registered.
        stopTurning();
    }

    private ComponentActivity getActivityContext() {
        if (mContext != null && mContext instanceof ComponentActivity) {
            return (ComponentActivity) mContext;
        }
        return null;
    }


    private void initView(Context context) {
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These lookups only run when the banner is inflated from XML with child views carrying
        // these ids.
        mViewPager = findViewById(R.id.view_pager);
        radioGroupActive = findViewById(R.id.rg_indicator);

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                //循环滑动
                if (!Util.isLegal(mData)) {
                    return;
                }
                // Wraps the pager position onto the indicator dots; for example, position 7 with 3
                // ads checks dot 1.
                int currentCheckBox = position % mData.size();
                // Skips the check when no dots have been built.
                if (radioGroupActive.getChildCount() > 0)
                    ((RadioButton) radioGroupActive.getChildAt(currentCheckBox)).setChecked(true);
            }
        });
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mListener = listener;
    }

    public void setAdapter(List<AdInfo> data, boolean smallPoint) {
        mData = data;
        // A new adapter is created on each call, and the click listener is attached after it is
        // installed.
        BannerAdapter adapter = new BannerAdapter(mContext, data);
        mViewPager.setAdapter(adapter);
        adapter.setOnItemChildClickListener((view, position) -> {
            if (mListener != null) {
                mListener.onClick(view, position);
            }
        });

        // The number of dots follows data.size(), so data must not be null.
        initRadio(data.size(), smallPoint);
    }

    public void setAdapter(List<AdInfo> data) {
        setAdapter(data, false);
    }

    public ViewPager2 getViewPager() {
        return mViewPager;
    }

    private void initRadio(int size, boolean smallPoint) {
        // A list with zero or one item hides the indicator instead of building dots.
        if (size > 1) {
            radioGroupActive.setVisibility(VISIBLE);
            //清除已有数据
            if (radioGroupActive.getChildCount() > 0) radioGroupActive.removeAllViews();

            for (int i = 0; i < size; i++) {
                RadioButton indicator = new AppCompatRadioButton(mContext);

                // Left padding in pixels spaces the dots apart: 5 for small points and 10
                // otherwise.
                indicator.setPadding(smallPoint ? 5 : 10, 0, 0, 0);
                indicator.setButtonDrawable(smallPoint ? R.drawable.banner_point_small : R.drawable.banner_point);
                radioGroupActive.addView(indicator, i);
            }
            if (radioGroupActive.getChildCount() > 0) {
                ((RadioButton) radioGroupActive.getChildAt(0)).setChecked(true);
            }
        } else {
            radioGroupActive.setVisibility(View.GONE);
        }
    }

    public void setFragmentData(List<BaseFragment> data) {
        mFragmentPager.setData(data);
    }

    public void startTurning(long autoTurningTime, int dataCount) {
        // A count of zero only cancels any running interval.
        if (dataCount == 0) {
            stopTurning();
            return;
        }
        // Without setCanLoop(true), the call does nothing, and neither the period nor the count is
        // stored.
        if (mIsLoop) {
            // Cancels the previous subscription so that only one interval drives the pager.
            stopTurning();
            this.autoTurningTime = autoTurningTime;
            mDataCount = dataCount;
            // Both numbers are in seconds: the first tick comes after 5 seconds, then one every
            // autoTurningTime seconds; with 3 the ticks come at 5, 8 and 11 seconds. Ticks arrive
            // off the main thread, so post moves each page change onto the UI thread.
            disposable = Observable.interval(5, autoTurningTime, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribe(aLong -> {
                        post(() -> {
                            int currentItem = mViewPager.getCurrentItem();
                            mViewPager.setCurrentItem(currentItem + 1);
                        });
                    });
        }

    }

    public void stopTurning() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Each release restarts the interval, so the first automatic turn after a touch again
        // waits the full 5 seconds.
        switch (action) {
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsLoop) {
                    startTurning(autoTurningTime, mDataCount);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (mIsLoop) {
                    stopTurning();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Must be set before attach, touch events or startTurning for auto-turning to take effect.
     */
    public void setCanLoop(boolean mIsLoop) {
        this.mIsLoop = mIsLoop;
    }

    public void setPointViewVisible(boolean visible) {
        radioGroupActive.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Sets the raw pager position with ViewPager2's default smooth scroll.
     */
    public void setFirstItemPos(int pos) {
        mViewPager.setCurrentItem(pos);
    }
}
