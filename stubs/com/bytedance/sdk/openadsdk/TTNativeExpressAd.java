package com.bytedance.sdk.openadsdk;

import android.view.View;

/** Stand-in for Pangle's express (banner) ad (ad service, not served by any registry). */
public interface TTNativeExpressAd {

    View getExpressAdView();

    void render();

    void destroy();
}
