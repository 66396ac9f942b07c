/*
 * Holds the game id list decoded from a JSON byte payload.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.GsonUtil;
import com.zalveren.bunnylive.util.StringUtil;

import java.util.List;

public class RoomGameList {

    private List<Integer> game_id;

    public RoomGameList(byte[] data) {
        String json = StringUtil.getString(data);
        // Parsed into a temporary instance; if GsonUtil returns null, game_id stays null.
        RoomGameList info = GsonUtil.getObject(json, RoomGameList.class);
        if (info != null) {
            game_id = info.game_id;
        }
    }

    public List<Integer> getGame_id() {
        return game_id;
    }
}
