package com.bytedance.sdk.openadsdk;

/** Stand-in for Pangle's app download listener (ad service, not served by any registry). */
public interface TTAppDownloadListener {

    void onIdle();

    void onDownloadActive(long total, long current, String fileName, String appName);

    void onDownloadPaused(long total, long current, String fileName, String appName);

    void onDownloadFailed(long total, long current, String fileName, String appName);

    void onDownloadFinished(long total, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
