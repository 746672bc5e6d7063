/*
 * Starts WeChat login by checking for the WeChat app, registering the app id and sending an auth
 * request with scope snsapi_userinfo. The answer arrives elsewhere, so a screen stores a
 * WechatLoginCallback on the shared instance before calling login, and WXEntryActivity picks it up
 * through getCallback.
 */
package com.rensavex.excel.util;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends WeChat's auth request; WXEntryActivity hands WeChat's answer to the callback.
 */
public class WechatLoginHelper {
    private static final WechatLoginHelper INSTANCE = new WechatLoginHelper();
    /**
     * Only one callback at a time: setting a new one replaces the last, and it stays set until
     * replaced.
     */
    private WechatLoginCallback callback;

    public interface WechatLoginCallback {
        void onSuccess(String code);

        void onFailure();

        void onCancel();
    }

    public static WechatLoginHelper getInstance() {
        return INSTANCE;
    }

    public void setCallback(WechatLoginCallback callback) {
        this.callback = callback;
    }

    public WechatLoginCallback getCallback() {
        return callback;
    }

    public static void login(Activity activity, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, false);
        // Without WeChat installed, only a toast appears and no callback method is called.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        api.sendReq(req);
    }
}
