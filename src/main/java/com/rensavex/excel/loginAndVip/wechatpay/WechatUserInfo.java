package com.rensavex.excel.loginAndVip.wechatpay;

/**
 * WeChat's sns/userinfo answer; errcode is set only on failure.
 */
public class WechatUserInfo {
    public String errcode;
    public String openid;
    public String nickname;
}
