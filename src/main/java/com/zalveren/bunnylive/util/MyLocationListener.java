/*
 * Callback contract whose implementer receives the Location once a lookup succeeds.
 */
package com.zalveren.bunnylive.util;

import android.location.Location;

/**
 * 声明自定义接口
 */

public interface MyLocationListener{

    void LocationSuccess(Location location);

}
