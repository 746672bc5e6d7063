/*
 * Keeps one shared loader for the app's ads: setActivity names the screen, showBanner fills a
 * container, and show and showFlow load full-screen or reward ads through the SDK's native loader.
 * Waiting screens hear back on EventBus. setActivity has to come first: until then, and again
 * after release, banners are skipped and show and showFlow post their close event at once. Every
 * load attempt adds to AppConfig.adRequestCount, but only an ad that actually loaded adds to
 * adShowCount.
 */
package com.rensavex.excel.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Banner, interstitial and flow ads for the screens. A flow (showFlow) always ends with an
 * AdCloseEvent and an interstitial (show) with an AdDialogCloseEvent: when ads are off, when the
 * load fails, or when the shown ad closes.
 */
public class AdManager {

    /**
     * Created on the first getInstance call and kept from then on.
     */
    private static AdManager instance;

    /**
     * Null before setActivity and after release; the public entry points check it, and the private
     * loaders rely on that check.
     */
    private Activity activity;
    /**
     * Gates only show; showFlow ignores it, so flow ads still play while interstitials are off.
     */
    private boolean interstitialEnabled = true;
    /**
     * The banner now in the container, kept so the next fill or release can destroy it.
     */
    private TTNativeExpressAd bannerAd;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** The screen the next ad is loaded for and shown on. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setInterstitialEnabled(boolean enabled) {
        interstitialEnabled = enabled;
    }

    /** Loads a banner into the container; without a fill the container stays empty. */
    public void showBanner(final FrameLayout container) {
        if (!AppConfig.adEnabled || activity == null) {
            return;
        }
        // Counted before the load, so failed loads count too: three requests with one fill leave
        // adRequestCount at 3 and adShowCount at 1.
        AppConfig.adRequestCount++;
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AppConfig.BANNER_CODE_ID)
                .setImageAcceptedSize(600, 90)
                .build();
        AdSdkManager.getManager().createAdNative(activity).loadBannerExpressAd(slot,
                new TTAdNative.NativeExpressAdListener() {
                    // A failed banner posts no event and leaves the container as it was.
                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (ads == null || ads.isEmpty()) {
                            return;
                        }
                        // The old banner is destroyed before the new one takes its place, and its
                        // view is cleared from the container two lines below.
                        releaseBanner();
                        bannerAd = ads.get(0);
                        container.removeAllViews();
                        container.addView(bannerAd.getExpressAdView());
                        bannerAd.render();
                        AppConfig.adShowCount++;
                    }
                });
    }

    /** Interstitial; ends with AdDialogCloseEvent (at once when interstitials are off). */
    public void show() {
        // The close event goes out at once so a screen waiting for it carries on without an ad.
        if (!AppConfig.adEnabled || !interstitialEnabled || activity == null) {
            EventBus.getDefault().post(new AdDialogCloseEvent());
            return;
        }
        showFullScreen(AppConfig.INTERSTITIAL_CODE_ID, new AdDialogCloseEvent());
    }

    /**
     * Ad before a paid-for action: a reward video, else a full-screen video (full) or the
     * interstitial slot. Ends with AdCloseEvent.
     */
    public void showFlow(boolean rewardVideo, boolean full) {
        if (!AppConfig.adEnabled || activity == null) {
            EventBus.getDefault().post(new AdCloseEvent());
            return;
        }
        if (rewardVideo) {
            showRewardVideo();
        } else {
            // full true takes the full-video code id and false the interstitial one; both use the
            // same full-screen loader.
            showFullScreen(full ? AppConfig.FULL_VIDEO_CODE_ID : AppConfig.INTERSTITIAL_CODE_ID,
                    new AdCloseEvent());
        }
    }

    /**
     * closeEvent decides which event class the waiter gets: it is posted on a load error or when
     * the shown ad closes.
     */
    private void showFullScreen(String codeId, final Object closeEvent) {
        // Captured so a later setActivity or release does not change the screen the loaded ad
        // appears on.
        final Activity target = activity;
        AppConfig.adRequestCount++;
        AdSdkManager.getManager().createAdNative(target).loadFullScreenVideoAd(slot(codeId),
                new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        EventBus.getDefault().post(closeEvent);
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        ad.setFullScreenVideoAdInteractionListener(
                                new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                                    @Override
                                    public void onAdClose() {
                                        EventBus.getDefault().post(closeEvent);
                                    }
                                });
                        // Counted only once an ad has loaded.
                        AppConfig.adShowCount++;
                        ad.showFullScreenVideoAd(target);
                    }
                });
    }

    private void showRewardVideo() {
        final Activity target = activity;
        AppConfig.adRequestCount++;
        AdSdkManager.getManager().createAdNative(target).loadRewardVideoAd(
                slot(AppConfig.REWARD_VIDEO_CODE_ID), new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        // A failed reward load and a closed reward video both end the flow with a
                        // new AdCloseEvent.
                        EventBus.getDefault().post(new AdCloseEvent());
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        ad.setRewardAdInteractionListener(
                                new TTRewardVideoAd.RewardAdInteractionListener() {
                                    @Override
                                    public void onAdClose() {
                                        EventBus.getDefault().post(new AdCloseEvent());
                                    }
                                });
                        AppConfig.adShowCount++;
                        ad.showRewardVideoAd(target);
                    }
                });
    }

    /**
     * Full-screen and reward slots ask for 1080x1920, while the banner asks for 600x90.
     */
    private static AdSlot slot(String codeId) {
        return new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(1080, 1920)
                .build();
    }

    /**
     * Nulling the field after destroy makes a second call do nothing.
     */
    private void releaseBanner() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    /** Called when the home screen goes: drops the banner and the screen. */
    public void release() {
        // From here on, show and showFlow post their close events at once until setActivity is
        // called again.
        releaseBanner();
        activity = null;
    }
}
