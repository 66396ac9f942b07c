// Stand-in for the AppsFlyer SDK's AFInAppEventType (not served): names of the in-app events the app logs.
package com.appsflyer;

public class AFInAppEventType {
    public static final String COMPLETE_REGISTRATION = "af_complete_registration";
    public static final String PURCHASE = "af_purchase";
}
