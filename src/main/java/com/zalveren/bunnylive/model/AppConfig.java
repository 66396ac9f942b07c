/*
 * Plain holder for application settings: a gift version, a big-gift config, a list of BaseConfig
 * entries, two animation URLs, two link IDs and two lists of RoomGameBean. One list is for rooms,
 * and the other is reached through the voice-room accessors. Every getter returns the stored
 * reference, so changes made to a returned list are seen by every other reader of the same
 * AppConfig. Fields stay null, or 0 for giftVer, until a setter or some other writer fills them.
 */
package com.zalveren.bunnylive.model;

import java.util.List;

public class AppConfig {

    private int giftVer;
    private BigGiftConfig bigGift;
    private List<BaseConfig> liveConfig;
    private String mountCartoonUrl;   //坐骑动画
    /**
     * The capitalized name is used as it stands. Its setter assigns without this because the
     * parameter name differs from the field only in case.
     */
    private String ArabmountCartoonUrl;
    private String onlinelinkID;
    private String useronlinelinkID;
    private List<RoomGameBean> roomgame;
    /**
     * Reached only through getVoiceRoomgame and setVoiceRoomgame, whose names differ from the
     * field's.
     */
    private List<RoomGameBean> voiceroomgame;

    public List<RoomGameBean> getVoiceRoomgame() {
        return voiceroomgame;
    }

    /**
     * Stores the list reference passed in; no copy is made.
     */
    public void setVoiceRoomgame(List<RoomGameBean> roomgame) {
        this.voiceroomgame = roomgame;
    }

    public List<RoomGameBean> getRoomgame() {
        return roomgame;
    }

    public void setRoomgame(List<RoomGameBean> roomgame) {
        this.roomgame = roomgame;
    }

    public int getGiftVer() {
        return giftVer;
    }

    public void setGiftVer(int giftVer) {
        this.giftVer = giftVer;
    }

    public BigGiftConfig getBigGift() {
        return bigGift;
    }

    public void setBigGift(BigGiftConfig bigGift) {
        this.bigGift = bigGift;
    }

    public List<BaseConfig> getLiveConfig() {
        return liveConfig;
    }

    public void setLiveConfig(List<BaseConfig> liveConfig) {
        this.liveConfig = liveConfig;
    }

    public String getMountCartoonUrl() {
        return mountCartoonUrl;
    }

    public void setMountCartoonUrl(String mountCartoonUrl) {
        this.mountCartoonUrl = mountCartoonUrl;
    }

    public String getArabmountCartoonUrl() {
        return ArabmountCartoonUrl;
    }

    public void setArabmountCartoonUrl(String arabmountCartoonUrl) {
        ArabmountCartoonUrl = arabmountCartoonUrl;
    }

    public String getOnlinelinkID() {
        return onlinelinkID;
    }

    public void setOnlinelinkID(String onlinelinkID) {
        this.onlinelinkID = onlinelinkID;
    }

    public String getUseronlinelinkID() {
        return useronlinelinkID;
    }

    public void setUseronlinelinkID(String useronlinelinkID) {
        this.useronlinelinkID = useronlinelinkID;
    }

    /**
     * Describes one game entry: an id, names in three fields, a URL, a picture, a version, a path
     * and a download URL. Two pairs of accessors share fields, so a write through either name is
     * seen through both.
     */
    public static class RoomGameBean {
        private int game_id;
        private String game_name;
        private String game_name_vn;
        private String game_name_en;
        private String game_url;
        private String game_pic;
        private String game_version;
        private String game_path;
        private String game_downloadurl;

        public int getGame_id() {
            return game_id;
        }

        public void setGame_id(int game_id) {
            this.game_id = game_id;
        }

        public String getGame_url() {
            return game_url;
        }

        public void setGame_url(String game_url) {
            this.game_url = game_url;
        }

        public String getGame_pic() {
            return game_pic;
        }

        public void setGame_pic(String game_pic) {
            this.game_pic = game_pic;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_name_vn() {
            return game_name_vn;
        }

        public void setGame_name_vn(String game_name_vn) {
            this.game_name_vn = game_name_vn;
        }

        public String getGame_name_en() {
            return game_name_en;
        }

        public void setGame_name_en(String game_name_en) {
            this.game_name_en = game_name_en;
        }

        /**
         * Reads the same game_version field as getGame_version.
         */
        public String getGameVersion() {
            return game_version;
        }

        public void setGameVersion(String game_version) {
            this.game_version = game_version;
        }

        /**
         * Returns game_path, the same field getGame_path returns; there is no separate directory
         * field.
         */
        public String getGameDir() {
            return game_path;
        }

        /**
         * Writes game_path, replacing whatever setGame_path stored.
         */
        public void setGameDir(String game_path) {
            this.game_path = game_path;
        }

        public String getGame_version() {
            return game_version;
        }

        public void setGame_version(String game_version) {
            this.game_version = game_version;
        }

        public String getGame_path() {
            return game_path;
        }

        public void setGame_path(String game_path) {
            this.game_path = game_path;
        }

        public String getGame_downloadurl() {
            return game_downloadurl;
        }

        public void setGame_downloadurl(String game_downloadurl) {
            this.game_downloadurl = game_downloadurl;
        }
    }
}
