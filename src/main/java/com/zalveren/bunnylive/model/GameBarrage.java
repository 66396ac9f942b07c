package com.zalveren.bunnylive.model;

/**
 * A game win shown as a barrage of type 7 (or 12). BaseSocket fills it from a game notice, and
 * the web game's sendwinusers bridge hands a JSON array of them, read by Gson with the field names
 * as keys.
 */
public class GameBarrage {
    private int id;
    private int gameID;
    private String nickname;
    private String photo;
    private String coin;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGameID() {
        return gameID;
    }

    public void setGameID(int gameID) {
        this.gameID = gameID;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }
}
