/** Stand-in for Pangle's express (banner) ad (ad service, not served by any registry). */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {

    View getExpressAdView();

    void render();

    void destroy();
}
