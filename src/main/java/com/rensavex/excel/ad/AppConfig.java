package com.rensavex.excel.ad;

/**
 * Ad switches and counters shared by the launcher, the home screen and AdManager.
 */
public class AppConfig {

    /** Set once the user agrees in the privacy dialog; restored by AppUtils.init. */
    public static boolean privacyAgreed;
    public static boolean adEnabled = true;
    /** Set by the launcher from the ad config: the splash ad then ignores clicks. */
    public static boolean adClickDisabled;
    public static int adShowCount;
    public static int adRequestCount;

    /** Key of the ad config asked from api/queryConfigByKey. */
    public static String getConfigKey() {
        return "excel_ad_config";
    }

    /** Placeholder code ids: the real ones come with the ad account. */
    public static String getSplashCodeId() {
        return "800000101";
    }

    static final String BANNER_CODE_ID = "800000102";
    static final String FULL_VIDEO_CODE_ID = "800000103";
    static final String INTERSTITIAL_CODE_ID = "800000104";
    static final String REWARD_VIDEO_CODE_ID = "800000105";
}
