/*
 * Contract for a blocking HTTP call that returns the response body as text. Its default wrappers
 * add parsing and move the call onto RxJava's IO scheduler. Implementers supply only
 * execute(RequestParam), and getResult is the shared check they run on the OkHttp response.
 */
package com.zalveren.bunnylive.net.http;

import com.network.http.RequestParam;
import com.zalveren.bunnylive.net.NetworkErrorException;
import com.zalveren.bunnylive.net.parse.Parser;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

public interface Http {

    // 获取结果
    static String getResult(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("ResponseBody is null ");
        }
        // Reading the body first consumes it even when the status check then fails; string() can
        // be called only once per body.
        String result = body.string();
        if (!response.isSuccessful()) {
            throw new IOException(response.message());
        }
        // A body that exactly matches this login-redirect page is treated as lost network and
        // thrown as NetworkErrorException, which ExceptionHelper reports along its unknown-host
        // branch.
        if (("<html>\n" +
                "<meta http-equiv=\"pragma\" content=\"no-cache\">\n" +
                "<meta http-equiv=\"Cache-Control\" content=\"no-cache,must-revalidate\">\n" +
                "<meta http-equiv=\"expires\" content=\"0\">\n" +
                "<head>\n" +
                "<script>\n" +
                "    window.location.href='/login?has_ori_uri';\n" +
                "</script>\n" +
                "</head>\n" +
                "</html>\n").equals(result)){
            throw new NetworkErrorException("Network unavailable");
        }
        return result;
    }

    // 请求
    String execute(RequestParam param) throws IOException;

    // 执行
    default <T> T execute(RequestParam param, Parser<T> parser) throws IOException {
        return parser.onParse(execute(param));
    }

    // 基础执行
    default Observable<String> from(String link) {
        return from(new RequestParam(link));
    }

    // 在IO线程异步请求
    default Observable<String> from(RequestParam param) {
        // fromCallable defers the request until subscription, and each new subscriber runs it
        // again; any exception from execute arrives as onError.
        return Observable.fromCallable(() -> execute(param))
                .subscribeOn(Schedulers.io());
    }

    // 带解析的请求
    default <T> Observable<T> from(String link, Parser<T> parser) {
        return from(new RequestParam(link), parser);
    }

    // 带解析的请求执行
    default <T> Observable<T> from(RequestParam param, Parser<T> parser) {
        return Observable.fromCallable(() -> execute(param, parser))
                .subscribeOn(Schedulers.io());
    }
}
