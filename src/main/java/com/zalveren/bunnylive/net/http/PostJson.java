/*
 * POST transport that sends the parameters as one encrypted JSON payload. execute adds the shared
 * headers, and encrypt copies every parameter into a JsonObject. It then encrypts that JSON text
 * with a key chosen from the link and the session web token. The resulting bytes become the
 * request body, and Http.getResult checks the response.
 */
package com.zalveren.bunnylive.net.http;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.network.http.OkHttpUtil;
import com.network.http.RequestParam;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.net.BaseSocket;
import com.zalveren.bunnylive.security.Encrypt;
import com.zalveren.bunnylive.util.Channel;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostJson implements Http {

    private static MediaType CONTENT_TYPE = MediaType.parse("application/x-www-form-urlencoded");

    @Override
    public String execute(RequestParam param) throws IOException {
        addCommonParamsDoPost(param);
        byte[] bs = encrypt(param);
        RequestBody body = RequestBody.create(CONTENT_TYPE, bs);
        Response response = OkHttpUtil.executePost(param, body);
        return Http.getResult(response);
    }

    private static byte[] encrypt(RequestParam param) {
        JsonObject o = new JsonObject();
        // RequestParam entries are string-typed, so numbers added earlier go out as JSON strings.
        for (Map.Entry<String, String> entry : param.entrySet()) {
            o.addProperty(entry.getKey(), entry.getValue());
        }
        String token = "YOUR_GUEST_TOKEN_KEY_PLACEHOLDER";
        String ticket = BaseSocket.getInstance().getWebToken();
        String link = param.getLink();
        // Key choice: these account-setup and launch endpoints always use the guest key. Other
        // links use the web token when one exists, and the guest key otherwise.
        if (link.endsWith("/Account/CheckMobile")
                || link.endsWith("/Account/VerifySmsCode")
                || link.endsWith("/Account/RegisterPhone")
                || link.endsWith("/UserInfo/InsertUserLaunchInfo")
                || link.endsWith("/Account/RestPwdByOTP")) {
            ticket = token;
        }
        if (!TextUtils.isEmpty(ticket)) {
            token = ticket;
        }
        // These three endpoints override both cases with a fixed shared key; the check comes last,
        // so it wins.
        if (link.endsWith("/UserInfo/UserSwitchTitle")
                || link.endsWith("/UserInfo/UserSwitchMedal")
                || link.endsWith("/Account/BindMobile")
        ) {
            token = "YOUR_SHARED_ENCRYPTION_KEY_HERE_";
        }
        // The key is the chosen string's bytes in the platform default charset.
        return Encrypt.getInstance().encrypt(token.getBytes(), o.toString());
    }

    private static void addCommonParamsDoPost(RequestParam param){
        String userKey = BaseSocket.getInstance().getWebToken();
        String ticket = BaseSocket.getInstance().getToken();
        String ticketNew = TextUtils.isEmpty(ticket) ? "YOUR_GUEST_TOKEN_KEY_PLACEHOLDER" : ticket;//游客Ticket
        param.addHeader("appid", String.valueOf(Channel.getBundleId()));
        param.addHeader("deviceType","android");
        param.addHeader("Accept-Language", AppHolder.getInstance().getAcceptLanguage());
        param.addHeader("channelId", Channel.get());
        param.addHeader("version", "2.9.0");
        param.addHeader("webtoken",ticketNew);
        param.addHeader("userkey", userKey == null ? "" : userKey);
    }
}
