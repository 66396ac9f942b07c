// Stand-in for GeeTest's captcha settings (the captcha service is not served): what one captcha flow runs with.
package com.geetest.sdk;

import org.json.JSONObject;

public class GT3ConfigBean {

    private int pattern;
    private boolean canceledOnTouchOutside;
    private String lang;
    private int timeout;
    private int webviewTimeout;
    private GT3Listener listener;
    private JSONObject api1Json;

    public void setPattern(int pattern) {
        this.pattern = pattern;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setWebviewTimeout(int webviewTimeout) {
        this.webviewTimeout = webviewTimeout;
    }

    public void setListener(GT3Listener listener) {
        this.listener = listener;
    }

    GT3Listener getListener() {
        return listener;
    }

    /** The first-step answer of the app's server: the captcha's challenge. */
    public void setApi1Json(JSONObject api1Json) {
        this.api1Json = api1Json;
    }

    JSONObject getApi1Json() {
        return api1Json;
    }
}
