/*
 * Wraps one final map from integer keys to integer sets, returned live by getData for callers to
 * read and fill.
 */
package com.zalveren.bunnylive.model;

import android.util.ArrayMap;

import java.util.Set;

public class MountsLackInfo {

    private final ArrayMap<Integer, Set<Integer>> mData = new ArrayMap<>();

    public ArrayMap<Integer, Set<Integer>> getData() {
        return mData;
    }

}
