/*
 * Turns a longitude/latitude pair into a postal address with the platform Geocoder, using the
 * Context given at construction.
 */
package com.zalveren.bunnylive.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;

/**
 * <p>描述：地址工具 </p>
 */
public class GetAddressUtil {
    Context context;

    /**
     * 封装在地址工具类
     *  构造方法
     * @param context 上下文
     */
    public GetAddressUtil(Context context) {
        this.context = context;
    }

    /**
     *  获取地址信息
     * @param x 经度
     * @param y 纬度
     * @return 地址信息
     */
    public Address getAddress(double x, double y) {
        Geocoder geoCoder = new Geocoder(context);
        Address address = null;
        try {
            // Geocoder expects latitude first, hence y before x, and only the top match is
            // requested. The call is synchronous and may do network I/O.
            List<Address> addresses = geoCoder.getFromLocation(y, x, 1);
            if (addresses != null && addresses.size() > 0) {
                address = addresses.get(0);
            }
        } catch (IOException e) {
            // The method returns null both when nothing matched and when the lookup threw an
            // IOException.
            e.printStackTrace();
        }
        return address;
    }
}
