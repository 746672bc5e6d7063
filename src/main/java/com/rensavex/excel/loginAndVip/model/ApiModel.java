package com.rensavex.excel.loginAndVip.model;

/**
 * Answer of the account API: code 200 is success, obj the user.
 */
public class ApiModel {
    private int code;
    private String msg;
    private User obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public User getObj() {
        return obj;
    }
}
