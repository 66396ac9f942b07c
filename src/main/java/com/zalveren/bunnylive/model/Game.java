package com.zalveren.bunnylive.model;

/**
 * Game entry from /GameCenter/GetGameInfo. An androidName marks an Android game started by
 * package and launcher activity; otherwise url is a web game, opened in WebGameActivity when
 * openMode is 1 and in the browser otherwise.
 */
public class Game {
    private int gameId;
    private String gameName;
    private String androidName;
    private String launcherActivity;
    private String url;
    private String token;
    private int openMode;
    private int orientation;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getAndroidName() {
        return androidName;
    }

    public String getLauncherActivity() {
        return launcherActivity;
    }

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }

    public int getOpenMode() {
        return openMode;
    }

    public int getOrientation() {
        return orientation;
    }
}
