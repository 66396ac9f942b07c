/*
 * Game settings copied from an AppConfig.RoomGameBean at construction, plus a mutable load flag.
 * Identity rests on gameId alone.
 */
package com.zalveren.bunnylive.model;

public class RoomGame {

    private String url;
    private boolean isLoadSuccess;
    private String gameDir;
    private int gameId;
    private String gameVersion;
    private String downloadUrl;
    private String gamePic;

    /**
     * Every value except the load flag is fixed here, as there are no other setters; bean must not
     * be null.
     */
    public RoomGame(AppConfig.RoomGameBean bean) {
        gameId = bean.getGame_id();
        this.url = bean.getGame_url();
        gameDir = bean.getGameDir();
        downloadUrl = bean.getGame_downloadurl();
        gameVersion = bean.getGameVersion();
        gamePic = bean.getGame_pic();
    }

    public int getGameId() {
        return gameId;
    }

    public boolean isGameRoom() {
        // A gameId of 0 or below means the room has no game.
        return gameId > 0;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLoadSuccess() {
        return isLoadSuccess;
    }

    public void setLoadSuccess(boolean loadSuccess) {
        isLoadSuccess = loadSuccess;
    }

    public String getGameDir() {
        return gameDir;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getGamePic() {
        return gamePic;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(obj == null || getClass() != obj.getClass()){
            return false;
        }
        RoomGame roomGame = (RoomGame)obj;
        return roomGame.getGameId() == getGameId();
    }

    @Override
    public int hashCode() {
        return gameId;
    }

}
