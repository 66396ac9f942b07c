/*
 * Collects device, network, location and user details into a caller-supplied JSON object and posts
 * it to Constants.BURIED_URL. run() first resolves the API host to an IP, then maps the network
 * type, fills the JSON fields and hands the request to HttpSender, whose callback only logs the
 * outcome. The DNS lookup blocks, so run() should execute off the main thread.
 */
package com.zalveren.bunnylive.util;

import android.Manifest;
import android.location.Location;
import android.os.Build;

import com.google.gson.JsonObject;
import com.network.http.RequestParam;
import com.zalveren.bunnylive.AppHolder;
import com.zalveren.bunnylive.model.User;
import com.zalveren.bunnylive.net.HttpSender;
import com.zalveren.bunnylive.third.permission.EasyPermission;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;

public class BuriedRunnable implements Runnable {

    private static final MediaType JSON = MediaType.parse("application/json");
    /**
     * Owned by the caller and filled in place by run(), so running twice overwrites the same keys.
     */
    private JsonObject mJsonObject;
    private String ip = "";
    private AppHolder appHolder = AppHolder.getInstance();

    public BuriedRunnable(JsonObject jsonObject) {
        mJsonObject = jsonObject;
    }

    @Override
    public void run() {
        String domain = "";
        // The host comes from the current API base, test or production per Constants.isTest; if
        // that base has no http or https scheme, domain stays empty.
        if (Constants.getLive("").contains("http://") || Constants.getLive("").contains("https://")) {
            domain = Constants.getLive("").replace("http://", "").
                    replace("https://", "");
        }
        if (StringUtil.isIP(domain)) {  //如果给定的内容本来就为ip的形式，则直接赋值
            ip = domain;
        } else {
            try {
                InetAddress byName = InetAddress.getByName(domain);
                ip = byName.getHostAddress();
            } catch (UnknownHostException e) {
                e.printStackTrace();
                // On a failed lookup the host name itself is reported as hostip.
                ip = domain;
            }
        }
        // Stays "unknow" without the phone-state permission; codes other than 1 to 5 are sent as
        // the bare number.
        String nettype = "unknow";
        if (EasyPermission.hasPermissions(AppHolder.getInstance().getAppContext(), Manifest.permission.READ_PHONE_STATE)) {
            nettype = String.valueOf(NetUtil.getNetworkState(appHolder));
            if (nettype.equals("1")) {
                nettype = "WIFI";
            } else if (nettype.equals("2")) {
                nettype = "2G";
            } else if (nettype.equals("3")) {
                nettype = "3G";
            } else if (nettype.equals("4")) {
                nettype = "4G";
            } else if (nettype.equals("5")) {
                nettype = "5G";
            }
        }

        Location location = FusedLocationClientHelper.getLocation();
        mJsonObject.addProperty("apptype", 0);
        mJsonObject.addProperty("appversion", "2.9.0");
        mJsonObject.addProperty("nettype", nettype);
        mJsonObject.addProperty("networkname", NetUtil.getOperatorName(appHolder));
        mJsonObject.addProperty("device", Build.MODEL);
        mJsonObject.addProperty("cpu", DeviceUtil.getCpuName());
        mJsonObject.addProperty("ram", DeviceUtil.getRam());
        mJsonObject.addProperty("packname", "com.zalveren.bunnylive");
        mJsonObject.addProperty("hostip", ip);
        mJsonObject.addProperty("clientip", "");
        mJsonObject.addProperty("pid", 1);
        // Without a known location both coordinates are sent as 0.0.
        mJsonObject.addProperty("lng", location == null ? 0.0 : location.getLongitude());
        mJsonObject.addProperty("lat", location == null ? 0.0 : location.getLatitude());
        mJsonObject.addProperty("uniqueid", DeviceUtil.getUnique());
        User user = User.get();
        // -1 is sent when User.get() returns null.
        mJsonObject.addProperty("useridx", user == null ? -1 : user.getIdx());
        String mjSon = mJsonObject.toString().trim();
        // The JSON goes both in the query string and as the paramstr parameter.
        RequestParam param = new RequestParam(Constants.BURIED_URL + "?paramstr=" + mjSon);
        param.add("paramstr", mjSon);
        L.e("Buried", "run: 请求开始" + param.toString());
        HttpSender.enqueuePostNoEncryptJSON(param, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e("Buried", "run: 上传错误" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body, which can be consumed only once.
                L.e("Buried", "上传完成:" + response.body().string());
            }
        });
    }
}
