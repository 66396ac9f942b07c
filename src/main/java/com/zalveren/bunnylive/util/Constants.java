/*
 * Holds server host names and URL bases, and builds full URLs by appending a path to a base that
 * is either fixed or chosen by the isTest switch. The static block can redirect every host to one
 * server from a system property before any use. getAvailableDomain picks the first usable
 * candidate domain; confirmDomain then points the socket at it and rewrites the stored bases to
 * that host, so later getters return the rewritten URLs. All fields are static and mutable, so
 * every caller sees the same, latest values.
 */
package com.zalveren.bunnylive.util;

import com.zalveren.bunnylive.net.BaseSocket;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class Constants {
    /**
     * Set via setTest; getLive, getLives, getPushLives, getGooGlePay, getUploadHead,
     * getAvailableDomain and confirmDomain read it at call time, so setTest should come before any
     * of them.
     */
    private static boolean isTest;
    public static String DEVELOPMENT_IP = "203.0.113.10";
    public static int DEVELOPMENT_PORT = 9200;
    private static String Test_API = "http://testapi.streamapp.example";
    private static String Test_REPORT_API = "http://203.0.113.10:2022";
    public static final String[] DOMAINS = {"streamapp.example", "streamstat.example", "203.0.113.12", "203.0.113.13"};
    public static final String[] TESTDOMAINS = {"203.0.113.11"};
    private static String TESTUPLOADHEAD = "http://203.0.113.11:2026";
    private static String API = "https://api.streamapp.example";

    private static String LIVE_IMG = "http://resource.streamapp.example";
    private static String LIVE_API = "https://liveapi.streamapp-cdn.example";
    private static String TG_API = "https://tgapi.streamapp-cdn.example";
    private static String LIVE_GL = "http://livegl.streamapp-cdn.example";
    private static String CAT_CHAT_API = "https://catchatapi.streamapp-cdn.example";
    private static String CATCHATRES = "http://catchatres.streamapp-cdn.example";
    public static String RTMP_BS_PUSH = "bspush.streamstat.example";

    public static String PUSH = "push.streamapp-cdn.example";
    public static String RTMP_PUSH = "rtmp://push.streamapp-cdn.example";
    /**
     * Unlike most fields, this is a full endpoint URL rather than a base for appending a path.
     */
    public static String WS_PUSH_INFO = "https://open.chinanetcenter.com/api/quality/frame-rate";

    private static String PASSPORT = "http://passport.streamapp-cdn.example";
    private static String UPLOADHEAD = "http://upload.streamapp.example";
    private static String PAY = "http://pay.streamapp-cdn.example";
    private static String PAY_GOOGLE = "http://payapi.streamapp.example";
    private static String PAY_GOOGLE_TEST = "http://203.0.113.10:2021";
    private static String LIVE_PAY = "https://livepay.streamapp-cdn.example";
    private static String STATISTICS_API = "http://promo.streamapp.example";
    public static String BURIED_URL = "http://stat.streamstat.example/timeoutlog";
    public static String HTTP_PI_LI_PUBLISH = "http://pili-publish.streamapp-cdn.example";
    public static String RTMP_PI_LI_PUBLISH = "rtmp://pili-publish.streamapp-cdn.example";
    public static String PI_LI_PUBLISH = "pili-publish.streamapp-cdn.example";
    public static String HTTP_PI_LI_LIVE_HDL = "http://pili-live-hdl.streamapp-cdn.example";
    /**
     * The package names that AppUtil.isMainPackage checks against.
     */
    public static final String[] PACKAGE = {"com.zalveren.bunnylive"};

    // One setting points every host at one server, e.g. -Dbunnylive.server=http://127.0.0.1:8080 (the stand-in server).
    static {
        // The property value must be an absolute URI with a host; the host alone fills the
        // host-only fields and RTMP bases, while the full value replaces each HTTP base.
        String server = System.getProperty("bunnylive.server");
        if (server != null) {
            String host = java.net.URI.create(server).getHost();
            DEVELOPMENT_IP = host;
            // DOMAINS and TESTDOMAINS are final references, but their elements can still be
            // overwritten.
            java.util.Arrays.fill(DOMAINS, host);
            java.util.Arrays.fill(TESTDOMAINS, host);
            Test_API = Test_REPORT_API = TESTUPLOADHEAD = API = LIVE_IMG = LIVE_API = TG_API = LIVE_GL = CAT_CHAT_API = CATCHATRES =
                    PASSPORT = UPLOADHEAD = PAY = PAY_GOOGLE = PAY_GOOGLE_TEST = LIVE_PAY = STATISTICS_API = HTTP_PI_LI_PUBLISH =
                    HTTP_PI_LI_LIVE_HDL = server;
            BURIED_URL = server + "/timeoutlog";
            WS_PUSH_INFO = server + "/api/quality/frame-rate";
            RTMP_BS_PUSH = PUSH = PI_LI_PUBLISH = host;
            RTMP_PUSH = RTMP_PI_LI_PUBLISH = "rtmp://" + host;
        }
    }


    public static boolean getIsTest() {
        return isTest;
    }

    public static void setTest(boolean isTest) {
        Constants.isTest = isTest;
    }

    public static String getLiveImg(String url) {
        return LIVE_IMG + url;
    }

    public static String getLiveApi(String url) {
        return LIVE_API + url;
    }

    public static String getTgApi(String url) {
        return TG_API + url;
    }

    public static String getLive(String url) {
        // With an empty path, as BuriedRunnable calls it, this returns the bare base of the
        // current mode.
        return isTest ? Test_API + url : API + url;
    }

    public static String getLives(String url) {
        // Same result as getLive.
        return isTest ? Test_API + url : API + url;
    }

    public static String getPushLives(String url) {
        return isTest ? Test_REPORT_API + url : UPLOADHEAD + url;
    }

    public static String getGooGlePay(String url) {
        return isTest ? PAY_GOOGLE_TEST + url : PAY_GOOGLE + url;
    }

    public static String getUploadHead(String url) {
        return isTest ? TESTUPLOADHEAD + url : UPLOADHEAD + url;
    }

    public static String getStatistis_Api(String url) {
        return STATISTICS_API + url;
    }


    public static String getLiveGl(String url) {
        return LIVE_GL + url;
    }


    /**
     * 获取可用的域名，按照顺序，默认：正式域名-备份IP
     */
    public static String getAvailableDomain() {
        String[] mDomain;
        if (isTest) {
            mDomain = TESTDOMAINS;
        } else {
            mDomain = DOMAINS;
        }
        // The first candidate that passes wins, so array order is priority order.
        for (String s : mDomain) {
            try {
                if (StringUtil.isIP(s)) { //如果给定的内容本来就为ip的形式，则直接赋值
                    // IP candidates need no DNS; they are accepted only if
                    // NetworkUtil.judgeTheConnect returns true.
                    boolean b = NetworkUtil.judgeTheConnect(s);
                    if (b) {
                        return s;
                    }
                } else {
                    // Names are accepted as soon as DNS returns any address, with no connection
                    // test; this lookup blocks.
                    InetAddress[] bys = InetAddress.getAllByName(s);
                    if (bys.length > 0) {
                        return s;
                    }
                }
            } catch (UnknownHostException e) {
                // 解析失败，尝试下一个
            }
        }
        // null when no candidate passes, so callers must handle it.
        return null;
    }

    public static void confirmDomain(String domain) {

        // The socket domain is set even when the early return below leaves the URL bases
        // unchanged.
        BaseSocket.getInstance().setDomain(domain); //设定当前主要通讯domain

        // If the production API base already contains the chosen domain, nothing is rewritten.
        if (API.contains(domain)) {
            return;
        }
        String defHost;
        if (isTest) {
            defHost = "203.0.113.11";
        } else {
            defHost = "streamapp.example";
        }

        // Each base has every "https" turned into "http" and every occurrence of defHost replaced
        // with the domain; bases without defHost only lose their https scheme.
        LIVE_PAY = LIVE_PAY.replace("https", "http").replace(defHost, domain);
        PAY = PAY.replace("https", "http").replace(defHost, domain);
        Test_API = Test_API.replace("https", "http").replace(defHost, domain);
        TESTUPLOADHEAD = TESTUPLOADHEAD.replace("https", "http").replace(defHost, domain);
        LIVE_API = LIVE_API.replace("https", "http").replace(defHost, domain);
        TG_API = TG_API.replace("https", "http").replace(defHost, domain);
        LIVE_IMG = LIVE_IMG.replace("https", "http").replace(defHost, domain);
        LIVE_GL = LIVE_GL.replace("https", "http").replace(defHost, domain);
        CAT_CHAT_API = CAT_CHAT_API.replace("https", "http").replace(defHost, domain);
        CATCHATRES = CATCHATRES.replace("https", "http").replace(defHost, domain);
        PASSPORT = PASSPORT.replace("https", "http").replace(defHost, domain);
        // The streaming bases keep their scheme; only the host is swapped.
        HTTP_PI_LI_LIVE_HDL = HTTP_PI_LI_LIVE_HDL.replace(defHost, domain);
        HTTP_PI_LI_PUBLISH = HTTP_PI_LI_PUBLISH.replace(defHost, domain);
        PI_LI_PUBLISH = PI_LI_PUBLISH.replace(defHost, domain);
        RTMP_PI_LI_PUBLISH = RTMP_PI_LI_PUBLISH.replace(defHost, domain);

        // Because the rewrite searches for defHost, once it has been replaced a later call with
        // another domain no longer changes these hosts.
        PUSH = PUSH.replace(defHost, domain);
        RTMP_PUSH = RTMP_PUSH.replace(defHost, domain);

    }
}
