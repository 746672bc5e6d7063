package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** Stand-in for Pangle's rewarded video ad (ad service, not served by any registry). */
public interface TTRewardVideoAd {

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);

    interface RewardAdInteractionListener {
        void onAdClose();
    }
}
