// Stand-in for the AppsFlyer SDK's AFInAppEventParameterName (not served): keys of the event values the app logs.
package com.appsflyer;

public class AFInAppEventParameterName {
    public static final String CONTENT_ID = "af_content_id";
    public static final String CONTENT_TYPE = "af_content_type";
    public static final String CURRENCY = "af_currency";
    public static final String QUANTITY = "af_quantity";
    public static final String REGSITRATION_METHOD = "af_registration_method";
    public static final String REVENUE = "af_revenue";
}
