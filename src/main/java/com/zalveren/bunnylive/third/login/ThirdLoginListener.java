/*
 * Callbacks reporting a third-party login's success with profile data, failure or cancel.
 */
package com.zalveren.bunnylive.third.login;

public interface ThirdLoginListener {
    void onSuccess(String openId, String nickName, String headUrl, String accessToken, String email, int sex);

    void onFail(String msg);

    void onCancel();
}
