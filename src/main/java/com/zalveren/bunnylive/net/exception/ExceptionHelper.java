/*
 * Static helpers that turn bad responses into exceptions and network failures into user tips. Both
 * handleException overloads throw members of the ParseException family, so callers fail along the
 * IOException path. handleNetworkException only shows a Tip string and never throws.
 */
package com.zalveren.bunnylive.net.exception;

import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.R;
import com.zalveren.bunnylive.model.ResponseT;
import com.zalveren.bunnylive.util.NetworkUtil;
import com.zalveren.bunnylive.util.Tip;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

public class ExceptionHelper {

    public static void handleException(ResponseT response) throws IOException {
        if (response == null) {
            throw new ParseException("data parse error");
        }
        // Order matters here: a response that is both no-data and unsuccessful raises
        // NoDataException, not FailException.
        if (response.isNoData()){
            throw new NoDataException(response.getCode()+"",response.getMsg());
        }
        if (!response.isSuccess()) {
            throw new FailException(response.getCode()+"", response.getMsg());
        }
    }

    public static void handleException(List list) throws IOException {
        if (list==null|| list.size()==0){
            throw new EmptyListException();
        }
    }

    public static <T> void handleNetworkException(T e) {
        if (e instanceof UnknownHostException) {
            // An unknown host is split by connectivity: offline shows the no-network tip, online
            // shows the no-response tip. Any throwable not matched below shows nothing.
            if (!NetworkUtil.isConnected(AppHolder.getInstance())) {
                Tip.show(R.string.no_network);
            } else {
                Tip.show(R.string.no_response);
            }
        } else if (e instanceof SocketTimeoutException) {
            Tip.show(R.string.timeout_error);
        } else if (e instanceof ConnectException) {
            Tip.show(R.string.connection_refused);
        }
    }
}
