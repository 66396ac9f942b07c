package com.zalveren.bunnylive.net;

import com.zalveren.bunnylive.model.ResponseT;
import com.zalveren.bunnylive.net.exception.ParseException;
import com.zalveren.bunnylive.net.http.Http;
import com.zalveren.bunnylive.net.type.ResponseType;
import com.zalveren.bunnylive.util.GsonUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Callback for the enqueue* requests of HttpSender: reads the body as the envelope {code, msg, data}
 * and hands code and data (as T, the type argument of the subclass) to onSuccess on the main thread,
 * whatever the code; getTip() then gives msg. A String target with no data gets msg. Network errors,
 * HTTP errors and a body that is no envelope go to onFailure.
 */
public abstract class JsonCallback<T> extends FailureCallback {

    private final Type mType = getSuperclassTypeParameter(getClass());
    private String mTip;

    public abstract void onSuccess(int errorCode, T data);

    /**
     * The msg of the reply handed to onSuccess.
     */
    public String getTip() {
        return mTip;
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call call, Response response) {
        ResponseT<T> result;
        try {
            result = GsonUtil.getObject(Http.getResult(response), ResponseType.get(mType));
            if (result == null) {
                throw new ParseException("data parse error");
            }
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        mTip = result.getMsg();
        T data = result.getData() == null && mType == String.class ? (T) result.getMsg() : result.getData();
        mHandler.post(() -> onSuccess(result.getCode(), data));
    }
}
