// Stand-in for GeeTest's captcha listener (the captcha service is not served): the callbacks of one captcha flow.
package com.geetest.sdk;

public abstract class GT3Listener {

    public abstract void onReceiveCaptchaCode(int status);

    /** The answer of the captcha, as JSON with geetest_challenge, geetest_validate and geetest_seccode. */
    public void onDialogResult(String result) {
    }

    public abstract void onStatistics(String statistics);

    public abstract void onClosed(int num);

    public abstract void onSuccess(String result);

    public abstract void onFailed(GT3ErrorBean errorBean);

    public abstract void onButtonClick();
}
