/*
 * Sends HTTP GET and POST requests through one shared OkHttpClient. The static initializer builds
 * that client with fixed timeouts, no proxy, the system trust store and a host allow-list on TLS
 * connections. Public entry points turn a URL or RequestParam into a Request via BuildUtil. They
 * then either return the Response directly or route it through handleRequest, which runs the call
 * on the caller's thread or enqueues it on OkHttp's dispatcher. When the callback is a
 * ProgressCallback, GETs use a derived client whose interceptor wraps the response body, and POSTs
 * wrap the request body, so progress is reported for downloads and uploads respectively.
 */
package com.network.http;

import com.network.http.callback.ProgressCallback;
import com.network.http.progress.ProgressRequestBody;
import com.network.http.progress.ProgressResponseBody;

import java.io.IOException;
import java.net.Proxy;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 请求工具类
 */

public class OkHttpUtil {
    /**
     * 系统默认证书校验
     */
    private static final X509TrustManager trustManager = systemTrustManager();

    //安全套接字工厂，用于https请求
    private final static SSLSocketFactory sslSocketFactory = new SSLSocketFactoryCompat(trustManager);
    /**
     * Assigned once by the static block and afterwards only read; every request path except
     * progress GETs goes through this client.
     */
    private static OkHttpClient mOkHttpClient;

    static {
        // Static initializers run in textual order, so trustManager and sslSocketFactory above are
        // already set when this block runs.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        // NO_PROXY makes every connection go direct, ignoring any system or user-configured proxy.
        builder.proxy(Proxy.NO_PROXY);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        // OkHttp needs the trust manager that backs the factory; both come from the system trust
        // store here.
        builder.sslSocketFactory(sslSocketFactory, trustManager);
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // A host passes only if the platform's default verifier accepts the certificate
                // for it and the name also equals one of the listed entries, ignoring case. Any
                // other HTTPS host fails verification even with a valid certificate, so reaching a
                // new host means adding it to this list.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                        && (hostname.equalsIgnoreCase("saury.api.baishan.com")
                        || hostname.equalsIgnoreCase("qualiter.wscdns.com")
                        || hostname.equalsIgnoreCase("pili.qiniuapi.com")
                        || hostname.equalsIgnoreCase("livepay.app-one.example")
                        || hostname.equalsIgnoreCase("pay.app-one.example")
                        || hostname.equalsIgnoreCase("payapi.app-two.example")
                        || hostname.equalsIgnoreCase("api.app-two.example")
                        || hostname.equalsIgnoreCase("promo.app-two.example")
                        || hostname.equalsIgnoreCase("upload.app-two.example")
                        || hostname.equalsIgnoreCase("liveapi.app-one.example")
                        || hostname.equalsIgnoreCase("tgapi.app-one.example")
                        || hostname.equalsIgnoreCase("resource.app-two.example")
                        || hostname.equalsIgnoreCase("livegl.app-one.example")
                        || hostname.equalsIgnoreCase("catchatapi.app-one.example")
                        || hostname.equalsIgnoreCase("catchatres.app-one.example")
                        || hostname.equalsIgnoreCase("passport.app-one.example")
                        || hostname.equalsIgnoreCase("pili-live-hdl.app-one.example")
                        || hostname.equalsIgnoreCase("push.app-one.example")
                        || hostname.equalsIgnoreCase("pili-publish.app-one.example")
                        || hostname.equalsIgnoreCase("bspush.app-three.example")
                        || hostname.equalsIgnoreCase("go.onelink.me")
                        || hostname.equalsIgnoreCase("203.0.113.242")
                        || hostname.equalsIgnoreCase("203.0.113.218")
                        || hostname.equalsIgnoreCase("app-three.example")
                        || hostname.equalsIgnoreCase("logger.app-four.example/timeoutlog")
                        || hostname.equalsIgnoreCase("203.0.113.197")
                        || hostname.equalsIgnoreCase("doh.api.baishan.com")
                        || hostname.equalsIgnoreCase("open.chinanetcenter.com"));
            }
        });
        mOkHttpClient = builder.build();
    }

    /**
     * Initialising the factory with a null KeyStore loads the platform's default CA certificates,
     * and the first X509TrustManager found is returned. Any failure is rethrown unchecked, which
     * aborts class initialisation of OkHttpUtil.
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

    public static OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Despite taking a callback, this blocks the calling thread; the callback fires on that same
     * thread before the method returns.
     */
    public static void executeGet(String url, Callback callback) {
        doGet(BuildUtil.getRequest(url), callback, false);
    }


    /**
     * Synchronous and without progress reporting; the caller owns the returned Response and must
     * close it to release the connection.
     */
    public static Response executeGet(RequestParam param) throws IOException {
        Request request = BuildUtil.getRequest(param);
        return execute(mOkHttpClient, request);

    }

    /**
     * Returns at once; OkHttp invokes the callback later on one of its dispatcher threads.
     */
    public static void enqueueGet(String url, Callback callback) {
        doGet(BuildUtil.getRequest(url), callback, true);
    }

    public static void enqueueGet(RequestParam param, Callback callback) {
        doGet(BuildUtil.getRequest(param), callback, true);
    }

    public static Response executePost(RequestParam param) throws IOException {
        RequestBody requestBody = BuildUtil.postRequestBody(param);
        Request request = BuildUtil.postRequest(param.getLink(), param.getHeaders(), requestBody);
        return execute(mOkHttpClient, request);
    }

    public static Response executePost(RequestParam param, RequestBody requestBody) throws IOException {
        Request request = BuildUtil.postRequest(param.getLink(), param.getHeaders(), requestBody);
        return execute(mOkHttpClient, request);
    }

    public static void doPost(RequestParam param, RequestBody requestBody, Callback callback, boolean enqueue) {
        // Upload progress is reported by wrapping the body, so the shared client suffices here; a
        // plain Callback leaves the body untouched.
        requestBody = callback instanceof ProgressCallback ? new ProgressRequestBody(requestBody, ((ProgressCallback) callback)) : requestBody;
        Request request = BuildUtil.postRequest(param.getLink(), param.getHeaders(), requestBody);
        handleRequest(mOkHttpClient, request, callback, enqueue);
    }


    private static void doGet(Request request, Callback callback, boolean enqueue) {
        OkHttpClient currentClient = mOkHttpClient;
        // Download progress needs a response-body wrapper installed as an interceptor, so a fresh
        // client is built for each progress GET.
        if (callback instanceof ProgressCallback) {
            currentClient = OkHttpUtil.clone((ProgressCallback) callback);
        }
        handleRequest(currentClient, request, callback, enqueue);

    }

    /**
     * newBuilder copies the shared client's settings, so the derived client keeps the same
     * timeouts, TLS setup and host check. The network interceptor swaps each response body for a
     * progress-reporting one before the response is handed back.
     */
    private static OkHttpClient clone(final ProgressCallback progressCallback) {
        OkHttpClient.Builder builder = mOkHttpClient.newBuilder();
        builder.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                Response.Builder builder = originalResponse.newBuilder();
                ResponseBody responseBody = new ProgressResponseBody(originalResponse.body(), progressCallback);
                builder.body(responseBody);
                return builder.build();
            }
        });
        return builder.build();
    }

    private static void handleRequest(OkHttpClient client, Request request, Callback callback, boolean enqueue) {
        if (enqueue) {
            OkHttpUtil.enqueue(client, request, callback);
        } else {
            OkHttpUtil.execute(client, request, callback);
        }
    }


    private static void enqueue(OkHttpClient client, Request request, Callback callback) {
        client.newCall(request).enqueue(callback);
    }

    /**
     * onFailure runs only when call.execute itself throws. If an IOException escapes from
     * onResponse, response is already set, so the exception is dropped without notifying the
     * callback. Other exception types propagate to the caller.
     */
    private static void execute(OkHttpClient client, Request request, Callback callback) {
        Call call = client.newCall(request);
        Response response = null;
        try {
            response = call.execute();
            callback.onResponse(call, response);
        } catch (IOException e) {
            if (response == null) {
                callback.onFailure(call, e);
            }
        }
    }

    /**
     * Plain synchronous call behind the Response-returning APIs; an IOException goes straight to
     * the caller.
     */
    private static Response execute(OkHttpClient client, Request request) throws IOException {
        return client.newCall(request).execute();
    }
}
