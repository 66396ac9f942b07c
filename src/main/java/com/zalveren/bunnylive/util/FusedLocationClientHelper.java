/*
 * Fetches the device's last known location through Google Play services and keeps it in static
 * fields shared by the whole app. start lazily creates the client from the application context and
 * issues one getLastLocation request at a time. It caches the result for getLocation and forwards
 * it to the listener, which must be set beforehand to receive that result.
 */
package com.zalveren.bunnylive.util;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

public class FusedLocationClientHelper {
    /**
     * isLocationing stays true from the request until either callback fires, so start calls made
     * in between are dropped.
     */
    private static boolean isInit, isLocationing;
    private static FusedLocationProviderClient fusedLocationClient;
    private static Location mLocation;
    private static MyLocationListener locationListener;

    private static void init(Context context) {
        if (!isInit) {
            isInit = true;
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context.getApplicationContext());
        }
    }

    public static void start(Context context) {
        if (!isInit) {
            init(context);
        }
        if (isLocationing) {
            return;
        }

        isLocationing = true;
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(location -> {
                    isLocationing = false;
                    // The result can be null when no location is known, and that null overwrites
                    // any earlier cached fix.
                    mLocation = location;
                    if (locationListener != null)
                        locationListener.LocationSuccess(location);
                })
                .addOnFailureListener(e -> {
                    // On failure the previous cached location is kept and the listener is not
                    // notified.
                    isLocationing = false;
                    Log.e("定位失败", e.toString());
                });
    }

    public static Location getLocation() {
        return mLocation;
    }

    public static void setLocationListener(MyLocationListener locationListener) {
        FusedLocationClientHelper.locationListener = locationListener;
    }
}
