package com.mivaro.oneplayer.control.bridge.model;

/**
 * 接入方的用户信息
 */
public class UserModel {
    public String userName;
    public String token;
    public boolean vip;
    public String adPlatform;
    public int jumpType;
    public int port;
    public String ppi;

    @Override
    public String toString() {
        return "UserModel{userName=" + userName + ", vip=" + vip + ", adPlatform=" + adPlatform + ", jumpType=" + jumpType
                + ", port=" + port + "}";
    }
}
