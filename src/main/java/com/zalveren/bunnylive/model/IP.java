/*
 * Turns a fixed-layout byte record into an address type, an address string and a port, then keeps
 * them as plain mutable fields with no checks on the values.
 */
package com.zalveren.bunnylive.model;

import com.zalveren.bunnylive.util.ByteUtil;

public class IP {

    private int ipType;
    private String ip;
    private int ipPort;

    /**
     * The offsets are fixed: the type int is at 0, the address text starts at 4 with 20 passed as
     * its bound, and the port int is at 24, so the array must reach past offset 24.
     */
    public IP(byte[] content) {
        ipType = ByteUtil.copyIntFromByte(content, 0);
        ip = ByteUtil.getString(content, 4, 20);
        ipPort = ByteUtil.copyIntFromByte(content, 24);
    }

    public String getIp() {
        return ip;
    }

    public int getIpPort() {
        return ipPort;
    }

    public int getIpType() {
        return ipType;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIpPort(int ipPort) {
        this.ipPort = ipPort;
    }

    public void setIpType(int ipType) {
        this.ipType = ipType;
    }
}
