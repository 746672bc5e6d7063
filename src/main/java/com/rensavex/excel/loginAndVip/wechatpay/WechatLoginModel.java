/*
 * Holds the openid and access_token parsed from that answer.
 */
package com.rensavex.excel.loginAndVip.wechatpay;

/**
 * WeChat's oauth2/access_token answer.
 */
public class WechatLoginModel {
    public String openid;
    public String access_token;
}
