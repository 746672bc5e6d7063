/*
 * Activity that WeChat's SDK delivers responses to. onCreate hands the launching intent to the
 * SDK, which calls onReq or onResp on this activity, and every path finishes the screen. An auth
 * response is turned into a call on the callback held by WechatLoginHelper: success with the code,
 * cancel, or failure.
 */
package com.rensavex.excel.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.rensavex.excel.util.WechatLoginHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * The screen WeChat calls back with the auth result; it passes the result on and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not an intent from WeChat: nothing to hand over.
        if (!WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        WechatLoginHelper.WechatLoginCallback callback = WechatLoginHelper.getInstance().getCallback();
        // Nothing is reported when no callback is registered or the response is not an auth one.
        // The screen still closes either way.
        if (callback != null && resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                callback.onSuccess(((SendAuth.Resp) resp).code);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                callback.onCancel();
            } else {
                callback.onFailure();
            }
        }
        finish();
    }
}
