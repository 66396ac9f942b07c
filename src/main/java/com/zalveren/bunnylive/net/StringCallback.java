package com.zalveren.bunnylive.net;

import com.zalveren.bunnylive.net.http.Http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callback that hands the whole response body to onSuccess on the main thread. Network and HTTP
 * errors go to onFailure.
 */
public abstract class StringCallback extends FailureCallback {

    public abstract void onSuccess(String body);

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        String body;
        try {
            body = Http.getResult(response);
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        mHandler.post(() -> onSuccess(body));
    }
}
