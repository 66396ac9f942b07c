/*
 * Holds a second, separate OkHttpClient with much shorter timeouts for synchronous POSTs. It
 * follows OkHttpUtil's setup of system trust store and no proxy, but without its host allow-list,
 * so OkHttp's own hostname verification applies.
 */
package com.network.http;

import java.io.IOException;
import java.net.Proxy;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TranslateOkHttpUtil {
    /**
     * 系统默认证书校验
     */
    private final static X509TrustManager trustManager = systemTrustManager();

    /**
     * 安全套接字工厂，用于https请求
     */

    private final static SSLSocketFactory sslSocketFactory = new SSLSocketFactoryCompat(trustManager);
    private static OkHttpClient mOkHttpClient;

    static {
        // A 5 s connect timeout and 2 s read and write timeouts make slow servers fail fast with
        // an IOException rather than block the caller for long.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(5, TimeUnit.SECONDS);
        builder.readTimeout(2, TimeUnit.SECONDS);
        builder.proxy(Proxy.NO_PROXY);
        builder.writeTimeout(2, TimeUnit.SECONDS);
        builder.sslSocketFactory(sslSocketFactory, trustManager);
        mOkHttpClient = builder.build();
    }

    /**
     * Same lookup as in OkHttpUtil: a null KeyStore loads the system CAs, and the first
     * X509TrustManager wins. Failures abort class initialisation.
     */
    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * Runs on the caller's thread; the caller must close the returned Response.
     */
    public static Response executePost(RequestParam param, RequestBody requestBody) throws IOException {
        Request request = BuildUtil.postRequest(param.getLink(), param.getHeaders(), requestBody);
        return execute(mOkHttpClient, request);
    }

    private static Response execute(OkHttpClient client, Request request) throws IOException {
        return client.newCall(request).execute();
    }
}
