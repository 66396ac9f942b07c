/*
 * Turns request failures into on-screen feedback, then forwards them to the String overload of
 * onFailure, all posted to mHandler. getSuperclassTypeParameter reads the generic argument a
 * subclass gives its superclass.
 */
package com.zalveren.bunnylive.net;

import com.google.gson.internal.$Gson$Types;
import com.network.http.callback.BaseCallback;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.ui.fragment.NetworkErrorDF;
import com.zalveren.bunnylive.util.NetworkUtil;
import com.zalveren.bunnylive.util.Tip;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.UnknownHostException;

import okhttp3.Call;

public abstract class FailureCallback implements BaseCallback {

    @Override
    public final void onFailure(final Call call, final IOException e) {
        // Posting runs the tip, the dialog and the callback on the handler's thread instead of the
        // calling thread.
        mHandler.post(() -> {

            if (e instanceof UnknownHostException) {
                // An unknown host shows the network tip only when the device is offline.
                if (!NetworkUtil.isConnected(AppHolder.getInstance()))
                    Tip.show(R.string.network_failed);
            } else if (e instanceof NetworkErrorException) {
                NetworkErrorDF.show();
            }

            // Runs for every exception type, after any tip or dialog.
            FailureCallback.this.onFailure(e.getMessage());
        });
    }


    Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            // A subclass with no type argument has a plain Class superclass, which has no argument
            // to read.
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }
}
