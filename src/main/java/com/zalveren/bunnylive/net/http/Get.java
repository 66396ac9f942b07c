/*
 * GET transport for the Http interface. It stamps the shared headers onto the request, runs it
 * synchronously through OkHttpUtil and returns the checked body text.
 */
package com.zalveren.bunnylive.net.http;

import android.text.TextUtils;

import com.network.http.OkHttpUtil;
import com.network.http.RequestParam;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.util.Channel;

import java.io.IOException;

import okhttp3.Response;

public class Get implements Http {

    @Override
    public String execute(RequestParam param) throws IOException {
        addCommonParamsDoGet(param);
        Response response = OkHttpUtil.executeGet(param);
        return Http.getResult(response);
    }

    private static void addCommonParamsDoGet(RequestParam param) {
        // Here userkey is the raw web token, unlike PostForm, which signs the link; a null token
        // is sent as an empty header.
        String userKey = BaseSocket.getInstance().getWebToken();
        String ticket = BaseSocket.getInstance().getToken();
        // A null or empty socket token falls back to the fixed guest ticket.
        String ticketNew = TextUtils.isEmpty(ticket) ? "YOUR_GUEST_TOKEN_KEY_PLACEHOLDER" : ticket;//游客Ticket
        param.addHeader("appid", String.valueOf(Channel.getBundleId()));
        param.addHeader("deviceType","android");
        param.addHeader("Accept-Language", AppHolder.getInstance().getAcceptLanguage());
        param.addHeader("channelId", Channel.get());
        param.addHeader("version", "2.9.0");
        param.addHeader("webtoken",ticketNew);
        param.addHeader("userkey",userKey == null ? "" : userKey);
    }

}
