package com.rensavex.excel.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * Gives the launcher its ad loader for the splash ad.
 */
public class AdManager2 {

    private static final AdManager2 INSTANCE = new AdManager2();

    public static AdManager2 get() {
        return INSTANCE;
    }

    public TTAdNative createAdNative(Activity activity) {
        return AdSdkManager.getManager().createAdNative(activity);
    }
}
