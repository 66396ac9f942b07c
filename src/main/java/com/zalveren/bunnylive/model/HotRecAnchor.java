/*
 * Wraps a list of recommended Anchor rooms that is exposed only through a getter.
 */
package com.zalveren.bunnylive.model;

import java.util.List;

public class HotRecAnchor {
    private List<Anchor> roomList;

    public List<Anchor> getRoomList() {
        return roomList;
    }
}
