package com.app.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * Base activity that ends Rx streams on a named event. binUntilEvent(name) completes a stream
 * once unBindEvent(name) is called, and bindUntilDestroy() once the activity is destroyed.
 */
public class RxLifeActivity extends AppCompatActivity {
    private static final String EVENT_DESTROY = "onDestroy";
    /**
     * Events are not replayed, so a stream bound after its event has fired keeps running.
     */
    private final PublishSubject<String> mLifeEvents = PublishSubject.create();

    public <T> ObservableTransformer<T, T> binUntilEvent(String event) {
        return upstream -> upstream.takeUntil(mLifeEvents.filter(event::equals));
    }

    public <T> ObservableTransformer<T, T> bindUntilDestroy() {
        return binUntilEvent(EVENT_DESTROY);
    }

    public void unBindEvent(String event) {
        mLifeEvents.onNext(event);
    }

    @Override
    protected void onDestroy() {
        unBindEvent(EVENT_DESTROY);
        super.onDestroy();
    }
}
