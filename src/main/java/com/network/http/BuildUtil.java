/*
 * Builds OkHttp requests from a URL or a RequestParam: GET requests carry no body, POST requests
 * take a form or multipart body from postRequestBody, and toKeyValue and encode produce a
 * URL-encoded query string.
 */
package com.network.http;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 构建Request和RequestBody
 */

class BuildUtil {

    /**
     * Media type used for a file whose name gives no guessed content type.
     */
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    static Request getRequest(String url) {
        return new Request.Builder().url(url).get().build();
    }

    /**
     * GET with the params as the query string and the param's headers.
     */
    static Request getRequest(RequestParam param) {
        Request.Builder builder = new Request.Builder().url(param.getFullLink()).get();
        Headers headers = param.getHeaders();
        // Builder.headers replaces the whole header set, so a null set leaves the request with
        // none.
        if (headers != null) {
            builder.headers(headers);
        }
        return builder.build();
    }

    static Request postRequest(String link, Headers headers, RequestBody requestBody) {
        Request.Builder builder = new Request.Builder().url(link).post(requestBody);
        if (headers != null) {
            builder.headers(headers);
        }
        return builder.build();
    }

    /**
     * A form body, or a multipart body (the params as fields, then the files) when the param holds files.
     */
    static RequestBody postRequestBody(RequestParam param) {
        if (!param.hasFile()) {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : param.entrySet()) {
                // A null value is sent as an empty string, so its key still appears in the body.
                builder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            return builder.build();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : param.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        for (Map.Entry<String, File> entry : param.getFileMap().entrySet()) {
            File file = entry.getValue();
            // For an UpFile, getValue() gives the file name that is sent, and other files send
            // their own name. The content type is guessed from that name, and a name with no known
            // extension gives null and falls back to STREAM.
            String fileName = file instanceof UpFile ? ((UpFile) file).getValue() : file.getName();
            String type = URLConnection.guessContentTypeFromName(fileName);
            builder.addFormDataPart(entry.getKey(), fileName,
                    RequestBody.create(type == null ? STREAM : MediaType.parse(type), file));
        }
        return builder.build();
    }

    /**
     * key1=value1&key2=value2, each part URL-encoded (UTF-8); empty for no params.
     */
    static String toKeyValue(Map<String, String> params) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The separator goes only before the second and later pairs; for {a=1, b="x y"} the
            // result is "a=1&b=x+y", since URLEncoder turns a space into '+'.
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return builder.toString();
    }

    private static String encode(String s) {
        try {
            // A null key or value is encoded as the empty string.
            return s == null ? "" : URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
