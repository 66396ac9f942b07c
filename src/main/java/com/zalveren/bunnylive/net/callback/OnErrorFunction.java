/*
 * RxJava error-resume function. Unknown-host, timeout and connect failures are re-emitted as
 * errors. Any other failure becomes an empty stream, or the default value t when one is set.
 */
package com.zalveren.bunnylive.net.callback;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class OnErrorFunction<T> implements Function<Throwable, Observable<T>> {

    private T t;

    @Override
    public Observable<T> apply(Throwable throwable) throws Exception {
        if (throwable instanceof UnknownHostException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof ConnectException) {
            return Observable.error(throwable); // 抛出异常
        } else {
            if (t == null) {
                return Observable.empty(); // 忽略
            }
            return Observable.just(t); // 替换为默认值
        }
    }
}
