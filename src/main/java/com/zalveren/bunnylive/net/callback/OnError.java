package com.zalveren.bunnylive.net.callback;

import com.zalveren.bunnylive.net.exception.ExceptionHelper;

import io.reactivex.functions.Consumer;

public interface OnError extends Consumer<Throwable> {
    // Falls back to the common network error tips when onError doesn't handle it
    @Override
    default void accept(Throwable throwable) throws Exception {
        if (onError(throwable)) {
            return;
        }
        ExceptionHelper.handleNetworkException(throwable);
    }

    boolean onError(Throwable throwable) throws Exception;
}
