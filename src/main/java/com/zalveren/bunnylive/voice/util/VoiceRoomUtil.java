/*
 * Opens the voice room screen from several model types. Each object overload pulls a room id, a
 * server id and a background image from its source and passes them to the int-based overload. That
 * overload ignores a fast double click, stores the three values in the shared VoiceRoom singleton
 * and starts VoiceActivity with only an "anchor" flag in the intent. The room details therefore
 * reach the activity through VoiceRoom, not through the intent.
 */
package com.zalveren.bunnylive.voice.util;

import android.content.Context;
import android.content.Intent;

import com.zalveren.bunnylive.model.Anchor;
import com.zalveren.bunnylive.model.CheckRoom;
import com.zalveren.bunnylive.model.LiveRoom;
import com.zalveren.bunnylive.model.Online;
import com.zalveren.bunnylive.util.ButtonQuickClickUtil;
import com.zalveren.bunnylive.voice.activity.VoiceActivity;
import com.zalveren.bunnylive.voice.entity.VoiceOnline;
import com.zalveren.bunnylive.voice.entity.VoicePartAnchor;
import com.zalveren.bunnylive.voice.entity.VoiceRoom;

public class VoiceRoomUtil {

    public static void enterVoiceRoom(Context context, Online online) {
        // Online passes its user index as the room id and an empty background.
        enterVoiceRoom(context, online.getUserIdx(), online.getServerId(), "", false);
    }

    public static void enterVoiceRoom(Context context, Anchor anchor) {
        enterVoiceRoom(context, anchor.getRoomId(), anchor.getServerId(), anchor.getBigPic(), false);
    }

    public static void enterVoiceRoom(Context context, VoicePartAnchor voicePartAnchor) {
        enterVoiceRoom(context, voicePartAnchor.getRoomId(), voicePartAnchor.getServerId(), voicePartAnchor.getThemePhoto(), false);
    }

    /**
     * CheckRoom is the only source that sets the anchor flag to true, and its getId value goes
     * into the server id argument.
     */
    public static void enterVoiceRoom(Context context, CheckRoom checkRoom) {
        enterVoiceRoom(context, checkRoom.getRoomId(), checkRoom.getId(), "", true);
    }

    public static void enterVoiceRoom(Context context, LiveRoom liveRoom) {
        enterVoiceRoom(context, liveRoom.getRoomId(), liveRoom.getServerId(), liveRoom.getPhoto(), false);
    }

    public static void enterVoiceRoom(Context context, VoiceOnline voiceOnline) {
        enterVoiceRoom(context, voiceOnline.getRoomid(), voiceOnline.getServerid(), voiceOnline.getRoomphoto(), false);
    }

    public static void enterVoiceRoom(Context context, int roomId, int serverId, String roomBg, boolean voiceAnchor) {
        // A second tap that falls inside ButtonQuickClickUtil's double-click window returns early,
        // so the room is neither stored nor opened.
        if (ButtonQuickClickUtil.isFastDoubleClick()) {
            return;
        }

        // These are set before startActivity because the intent carries no room id, server id or
        // background.
        VoiceRoom.getInstance().setRoomId(roomId);
        VoiceRoom.getInstance().setServerId(serverId);
        VoiceRoom.getInstance().setRoomBg(roomBg);

        Intent intent = new Intent(context, VoiceActivity.class);
        intent.putExtra("anchor", voiceAnchor);
        context.startActivity(intent);
    }

}
