/*
 * Provides static network checks. One asks ConnectivityManager whether the active network is
 * connected and available. One runs the system ping command to test whether a host is reachable.
 * One returns the first non-loopback IPv4 address among the device's network interfaces.
 */
package com.zalveren.bunnylive.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class NetworkUtil {

    /**
     * Check if there is any connectivity
     *
     * @param context context
     * @return is any network is available
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // With no connectivity service the device is treated as offline.
        if (cm == null) {
            return false;
        } else {
            NetworkInfo info = cm.getActiveNetworkInfo();
            // A missing active network, or one that is not both connected and available, counts as
            // offline.
            return (info != null && info.isConnected() && info.isAvailable());
        }
    }


    public static boolean judgeTheConnect(String ip) {
        if (ip != null) {
            // 这里去ping这个IP，返回true的话说明网络通了，否则网址不通
            try {
                // Sends 3 echo requests with a 10-second overall deadline. waitFor blocks the
                // calling thread until ping exits, and exit status 0 means at least one reply came
                // back.
                Process p = Runtime.getRuntime().exec(new String[]{"ping", "-c", "3", "-w", "10", ip});
                // 等待命令执行完成
                int status = p.waitFor();
                if (status == 0) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                // Any failure, such as a missing ping binary or an interrupted wait, is logged and
                // gives false.
                Log.e("===", e.toString());
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 获取IP
     */
    public static String getIPAddress(Context context) {
        // Interfaces and addresses are scanned in the order the platform lists them, and IPv6
        // addresses are skipped. An empty string means no match or an error.
        try {
            //Loop through all the network interface devices
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();

                //Loop through all the ipaddresses assigned to the current interface
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception e) {
            return "";
        }

        return "";
    }
}
