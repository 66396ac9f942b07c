/*
 * Treats a null list and a list with no elements alike, returning true for both.
 */
package com.zalveren.bunnylive.util;

import java.util.List;

public class ListUtil {

    public static boolean isEmpty(List list) {
        if (list == null || list.size() <= 0) {
            return true;
        } else {
            return false;
        }
    }
}
