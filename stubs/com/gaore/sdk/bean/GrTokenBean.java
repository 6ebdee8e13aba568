package com.gaore.sdk.bean;

/**
 * Stand-in for the Gaore SDK's login answer (a sign-in service).
 */
public class GrTokenBean {

    private final boolean suc;
    private final String msg;
    private final String userID;
    private final String token;

    public GrTokenBean(boolean suc, String msg, String userID, String token) {
        this.suc = suc;
        this.msg = msg;
        this.userID = userID;
        this.token = token;
    }

    public boolean isSuc() {
        return suc;
    }

    public String getMsg() {
        return msg;
    }

    public String getUserID() {
        return userID;
    }

    public String getToken() {
        return token;
    }
}
