/*
 * Holds the account as the server sends it, and UserManager saves it as JSON; isVip 1 marks a
 * member, and vipType is turned into a label by VipTypeFormatter.
 */
package com.rensavex.excel.loginAndVip.model;

/**
 * The user record as the server sends it; loginType "1" is a password account, "2" WeChat.
 */
public class User {
    private String username;
    private String nickName;
    /**
     * Holds the MD5 hex from PasswordEncryptor; ChangePasswordActivity replaces it after a
     * successful change.
     */
    private String password;
    private String loginType;
    private int isVip;
    private String vipType;
    /**
     * A String, not a number.
     */
    private String vipAvailableDays;

    public String getUsername() {
        return username;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginType() {
        return loginType;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getVipType() {
        return vipType;
    }

    public String getVipAvailableDays() {
        return vipAvailableDays;
    }
}
