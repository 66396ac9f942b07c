/*
 * Collects a request's URL, string parameters, headers and upload files in one object. String
 * values live in the map itself in insertion order, files in a separate map, and headers in a
 * lazily created builder. The fluent add overloads convert numbers with String.valueOf and return
 * this for chaining.
 */
package com.network.http;

import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;

import okhttp3.Headers;

/**
 * 封装OkHttpUtil.post.get请求所需要的参数
 * 像Map一样
 */

public class RequestParam extends LinkedHashMap<String, String> {
    /**
     * URL
     */
    private String link;
    /**
     * request headers
     */
    private Headers.Builder headers;

    /**
     * any file(image/mp3/jpg/txt...)for upload
     *
     */
    private LinkedHashMap<String, File> fileMap;

    public RequestParam() {
        super();
    }


    public RequestParam(String link) {
        super();
        this.link = link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * get the link
     *
     * @return the url val
     */
    public String getLink() {
        return link;
    }


    /**
     * get the link with params
     *
     * @return link with params
     */
    public String getFullLink() {
        return mergeUrlAndParams(link);
    }

    /**
     * Marked deprecated to steer callers to add; a repeated key replaces the earlier value without
     * moving its position.
     */
    @Override
    @Deprecated
    public String put(String key, String value) {
        return super.put(key, value);
    }

    public RequestParam add(String key, String value) {
        this.put(key, value);
        return this;
    }

    public RequestParam add(String key, int value) {
        this.add(key, String.valueOf(value));
        return this;
    }

    public RequestParam add(String key, long value) {
        this.add(key, String.valueOf(value));
        return this;
    }

    /**
     * String.valueOf(double) always yields a decimal form, for example 3 becomes "3.0", so use the
     * int or long overload for whole numbers.
     */
    public RequestParam add(String key, double value) {
        this.add(key, String.valueOf(value));
        return this;
    }

    public RequestParam add(String key, File value) {
        if (fileMap == null) {
            fileMap = new LinkedHashMap<String, File>(10);
        }
        fileMap.put(key, value);
        return this;
    }

    /**
     * Headers.Builder.add appends, so repeated calls with one name send several header lines
     * rather than replacing the first.
     */
    public RequestParam addHeader(String key, String value) {
        if (headers == null) {
            headers = new Headers.Builder();
        }
        headers.add(key, value);
        return this;
    }


    public boolean hasFile() {
        return fileMap != null && fileMap.size() > 0;
    }


    public HashMap<String, File> getFileMap() {
        return fileMap;
    }

    /**
     * Builds a new Headers snapshot on each call, or returns null when no header was ever added.
     */
    public Headers getHeaders() {
        return headers == null ? null : headers.build();
    }


    /**
     * Appends "?" plus toKeyValue's output only when that output is non-empty; with no string
     * params the URL comes back unchanged.
     */
    public String mergeUrlAndParams(String url) {
        String result = toKeyValue();
        return TextUtils.isEmpty(result) ? url : url + "?" + result;
    }

    public String toKeyValue() {
        return BuildUtil.toKeyValue(this);
    }

    @Override
    public String toString() {
        return mergeUrlAndParams(this.link);
    }


}
