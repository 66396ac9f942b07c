/*
 * Sends POST requests through OkHttpUtil as encrypted JSON, plain JSON or raw params text, and
 * hands out shared Get, PostForm and PostJson helpers. The two JSON paths first attach common
 * headers built from Channel and the BaseSocket tokens, then flatten the params entries into a
 * JSON object.
 */
package com.zalveren.bunnylive.net;

import com.google.gson.JsonObject;
import com.network.http.OkHttpUtil;
import com.network.http.RequestParam;
import com.zalveren.bunnylive.net.http.Get;
import com.zalveren.bunnylive.net.http.Http;
import com.zalveren.bunnylive.net.http.PostForm;
import com.zalveren.bunnylive.net.http.PostJson;
import com.zalveren.bunnylive.security.Encrypt;
import com.zalveren.bunnylive.util.Channel;

import java.util.Map;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Http数据发送中心
 */
public class HttpSender {

    private static MediaType CONTENT_TYPE = MediaType.parse("application/x-www-form-urlencoded");
    private static MediaType CONTENT_TYPE_JSON = MediaType.parse("MEDIA_TYPE_JSON");

    /**
     * Single shared instances, so every call to get(), form() or json() returns the same object.
     */
    private static Http get = new Get();
    private static Http form = new PostForm();
    private static Http json = new PostJson();

    public static Http get() {
        return get;
    }

    public static Http form() {
        return form;
    }

    public static Http json() {
        return json;
    }

    /**
     * 加密参数的post请求
     */
    public static void enqueuePost(RequestParam params, Callback callback) {
        // Headers are attached first. The entries are then serialised and encrypted, e.g. a=1, b=2
        // becomes {"a":"1","b":"2"} before encryption.
        addCommonParamsDoPost(params);
        byte[] key = paramsToByteArray(params);
        OkHttpUtil.doPost(params, RequestBody.create(CONTENT_TYPE, key), callback, true);
    }

    public static void enqueuePostNoEncrypt(RequestParam params, Callback callback) {
        addCommonParamsDoPost(params);
        JsonObject jsonObject = new JsonObject();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            jsonObject.addProperty(entry.getKey(), entry.getValue());
        }
        // Builds the same JSON as enqueuePost, sent unencrypted as bytes in the platform default
        // charset.
        byte[] key = jsonObject.toString().getBytes();
        OkHttpUtil.doPost(params, RequestBody.create(CONTENT_TYPE, key), callback, true);
    }

    /**
     * 不加密默认参数并传输json格式字符串
     */

    public static void enqueuePostNoEncryptJSON(RequestParam params, Callback callback) {
        // Adds no common headers and uses params.toString() as the body.
        OkHttpUtil.doPost(params, RequestBody.create(CONTENT_TYPE_JSON, params.toString()), callback, true);
    }

    private static void addCommonParamsDoPost(RequestParam params) {

        String token = BaseSocket.getInstance().getToken();

        String webToken = BaseSocket.getInstance().getWebToken();

        params.addHeader("appid", String.valueOf(Channel.getBundleId()));
        params.addHeader("deviceType", "android");
        params.addHeader("channelId", Channel.get());
        params.addHeader("version", "2.9.0");
        params.addHeader("webtoken", token);
        // A null web token is sent as an empty string.
        params.addHeader("userkey", webToken == null ? "" : webToken);
    }

    private static byte[] paramsToByteArray(RequestParam params) {
        JsonObject jsonObject = new JsonObject();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            jsonObject.addProperty(entry.getKey(), entry.getValue());
        }
        String webToken = BaseSocket.getInstance().getWebToken();
        // The web token's bytes act as the key, and getBytes is called on it directly, so this
        // path needs a non-null web token.
        return Encrypt.getInstance().encrypt(webToken.getBytes(), jsonObject.toString());
    }
}
