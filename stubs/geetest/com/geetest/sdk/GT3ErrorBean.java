// Stand-in for GeeTest's error report (the captcha service is not served): a code and what went wrong.
package com.geetest.sdk;

public class GT3ErrorBean {

    public String errorCode;
    public String errorDesc;

    public GT3ErrorBean(String errorCode, String errorDesc) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }
}
