/*
 * Sends translation requests as a JSON POST. execute adds an auth header, flattens the parameter
 * map into a JSON object of string properties, posts it through TranslateOkHttpUtil and returns
 * the body read by Http.getResult. Each call builds a fresh signature carrying the current time.
 */
package com.zalveren.bunnylive.util.translate;

import com.google.gson.JsonObject;
import com.network.http.RequestParam;
import com.network.http.TranslateOkHttpUtil;
import com.zalveren.bunnylive.net.http.Http;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostTranslateJson implements Http {

    private final MediaType CONTENT_TYPE = MediaType.parse("application/json");

    private int expiration = 300;

    private String signature() {
        // The token prefix is auth-v1, access key, current time in milliseconds and expiration
        // joined by slashes; the HMAC-SHA1 hex of that prefix is appended as the last segment.
        String api = String.format("auth-v1/%1$s/%2$d/%3$d", "YOUR_ACCESS_KEY_ID", System.currentTimeMillis(), expiration);
        return String.format("%1$s/%2$s", api, HmacUtils.hmacSha1("YOUR_SECRET_KEY", api));
    }

    private String toJson(RequestParam param) {

        JsonObject jsonObj = new JsonObject();

        Iterator<Map.Entry<String, String>> iterator = param.entrySet().iterator();

        while (iterator.hasNext()) {

            Map.Entry<String, String> entry = iterator.next();

            jsonObj.addProperty(entry.getKey(), entry.getValue());
        }

        return jsonObj.toString();
    }

    @Override
    public String execute(RequestParam param) throws IOException {
        param.addHeader("auth", signature());
        final String json = toJson(param);
        Response response = TranslateOkHttpUtil.executePost(param, RequestBody.create(CONTENT_TYPE, json));
        return Http.getResult(response);
    }
}
