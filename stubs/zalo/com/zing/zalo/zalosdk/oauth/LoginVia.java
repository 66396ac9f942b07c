// Stand-in for Zalo SDK 2.x LoginVia (not served): how the user signs in.
package com.zing.zalo.zalosdk.oauth;

public enum LoginVia {
    APP_OR_WEB
}
