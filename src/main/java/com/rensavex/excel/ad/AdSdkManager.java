package com.rensavex.excel.ad;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.rensavex.excel.R;

/**
 * Starts the ad SDK once, from App.onCreate.
 */
public class AdSdkManager {

    /** Placeholder app id: the real one comes with the ad account. */
    private static final String APP_ID = "800000100";

    public static void init(Application app) {
        TTAdSdk.init(app, new TTAdConfig.Builder()
                .appId(APP_ID)
                .appName(app.getString(R.string.app_name))
                .build());
    }

    public static TTAdManager getManager() {
        return TTAdSdk.getAdManager();
    }
}
