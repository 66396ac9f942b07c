package com.zalveren.bunnylive.model;

/**
 * A room-socket server address from /thirdApi/GetServerInfo.
 */
public class ServerInfo {
    private String ip;
    private int port;

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
