// Stand-in for Zalo SDK 2.x OauthResponse (not served): the OAuth code of a sign-in.
package com.zing.zalo.zalosdk.oauth;

public class OauthResponse {

    private final String oauthCode;

    OauthResponse(String oauthCode) {
        this.oauthCode = oauthCode;
    }

    public String getOauthCode() {
        return oauthCode;
    }
}
