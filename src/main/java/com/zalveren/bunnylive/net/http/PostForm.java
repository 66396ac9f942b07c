/*
 * Form POST transport. It works like Get, but signs the request by putting an MD5 of the
 * lowercased link plus a fixed suffix into the userkey header before OkHttpUtil posts it.
 */
package com.zalveren.bunnylive.net.http;

import android.text.TextUtils;

import com.network.http.OkHttpUtil;
import com.network.http.RequestParam;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.security.MD5;
import com.zalveren.bunnylive.util.Channel;

import java.io.IOException;

import okhttp3.Response;

public class PostForm implements Http {

    @Override
    public String execute(RequestParam param) throws IOException {
        addCommonParamsDoPost(param);
        Response response = OkHttpUtil.executePost(param);
        return Http.getResult(response);
    }


    private static void addCommonParamsDoPost(RequestParam param){
        // Lowercasing first makes the signature ignore letter case in the link, so /Account/Login
        // and /account/login produce the same userkey.
        String userKey = MD5.encrypt(param.getLink().toLowerCase() + "YOUR_SIGNATURE_SALT");
        String ticket = BaseSocket.getInstance().getToken();
        String ticketNew = TextUtils.isEmpty(ticket) ? "YOUR_GUEST_TOKEN_KEY_PLACEHOLDER" : ticket;//游客Ticket
        param.addHeader("appid", String.valueOf(Channel.getBundleId()));
        param.addHeader("deviceType","android");
        param.addHeader("Accept-Language", AppHolder.getInstance().getAcceptLanguage());
        param.addHeader("channelId", Channel.get());
        param.addHeader("version", "2.9.0");
        param.addHeader("webtoken",ticketNew);
        // If MD5.encrypt yields null, an empty userkey header is sent instead.
        param.addHeader("userkey", userKey == null ? "" : userKey);
    }
}
