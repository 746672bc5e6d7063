/*
 * Startup screen that fetches the ad configuration, waits one second, and then either shows a
 * full-screen splash ad or opens MainActivity and closes itself. initData starts the chain with
 * fetchAdConfig. A success or a final failure there calls scheduleSplashCheck, which posts
 * showSplashOrMain on the shared handler. showSplashOrMain reads the static AppConfig flags to
 * choose between showSplashAd and goToMain. Load errors, timeouts, an unusable view, skip and
 * time-over all end in goToMain. onDestroy empties the handler so a queued decision cannot run
 * after the screen is gone.
 */
package com.rensavex.excel.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rensavex.excel.MainActivity;
import com.rensavex.excel.R;
import com.rensavex.excel.ad.AdManager2;
import com.rensavex.excel.ad.AppConfig;
import com.rensavex.excel.app.AppUtils;
import com.rensavex.excel.util.UserManager;
import com.rensavex.excel.base.BaseActivity;
import com.rensavex.excel.loginAndVip.model.AdConfigModel;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import i.f.i.r;
import i.f.i.t;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

/**
 * 开屏广告
 */
public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    private TTAdNative adNative;

    /**
     * Counts attempts at fetching the config, starting at 1 for the first request; only the error
     * path of fetchAdConfig reads and bumps it.
     */
    private int retryCount = 1;

    /**
     * Created during construction with no looper argument, so it uses the main thread's looper and
     * the delayed splash decision runs on the UI thread.
     */
    private final Handler handler = new Handler();


    /**
     * Drops the exit animation for every finish, including the one in goToMain, so the switch to
     * MainActivity has no transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature can only be requested before content is added, so both window settings
        // are made ahead of super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
    }

    /**
     * Finishing after starting MainActivity keeps the launcher out of the back stack.
     */
    private void goToMain() {
        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    /**
     * 拉取广告配置，失败时重试
     */
    private void fetchAdConfig() {
        // The reply is parsed into AdConfigModel and handed to the observer below; each retry
        // builds a fresh request and observer.
        r request = r.r("api/queryConfigByKey");
        request.h("key", AppConfig.getConfigKey());
        ((f_2) ((t) request).b(AdConfigModel.class).to(h_2.c(this))).c(new DisposableObserver<AdConfigModel>(){
            @Override
            public void onNext(AdConfigModel value) {
                // Only a code of 200 with a non-null map updates adClickDisabled; any other code
                // leaves the flag as it was but still moves on to the splash check.
                if (value.getCode() == 200) {
                    Map<String,String> map = value.getObj();
                    if (map != null) {
                        // True only when the value under this build's channel string equals "1.6"
                        // ignoring case; a missing key gives null, and equalsIgnoreCase(null) is
                        // false.
                        AppConfig.adClickDisabled = ("1.6").equalsIgnoreCase(map.get(getString(R.string.channel)));
                    }
                }
                scheduleSplashCheck();
            }
            @Override
            public void onError(Throwable e) {
                // Allows three attempts in all. The first failure moves 1 to 2 and retries, and
                // the second moves 2 to 3 and retries. The third sees 3 > 2 and goes on to the
                // splash check without a config.
                if (retryCount > 2) {
                    scheduleSplashCheck();
                }else {
                    retryCount++;
                    fetchAdConfig();
                }
            }
            @Override
            public void onComplete() {
            }
        });
    }

    private void scheduleSplashCheck() {
        // The splash decision waits one second after the config outcome; the wait is dropped when
        // the screen is destroyed.
        handler.postDelayed(() -> showSplashOrMain(), 1_000);
    }

    private void showSplashOrMain() {
        // Reads the static flag when the delayed task runs, not when the config arrived.
        if (AppConfig.adEnabled ) {
            showSplashAd();
        }else {
            goToMain();
        }
    }

    private void showSplashAd() {
        adNative = AdManager2.get().createAdNative(this);
        // Asks for a 1080x1920 image for the configured slot id; loadSplashAd below gives it 3000
        // ms before onTimeout sends the user on.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.getSplashCodeId())
                .setImageAcceptedSize(1080, 1920)
                .build();

        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                // Concatenating with an empty string keeps the logged text non-null even when the
                // SDK passes no message.
                Log.d("LauncherActivity",s+"");
                goToMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("LauncherActivity","开屏广告请求成功");
                // A null ad returns here without navigating or registering any listener.
                if (ad == null) {
                    return;
                }
                View view = ad.getSplashView();
                if (view != null ) {
                    // The view is attached only while the container is bound and the activity is
                    // not finishing; otherwise the ad is dropped in favour of MainActivity.
                    if (mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                        mSplashContainer.removeAllViews();
                        mSplashContainer.addView(view);
                        mSplashContainer.setVisibility(View.VISIBLE);
                        //禁止开屏广告点击跳转
                        if (AppConfig.adClickDisabled) {
                            // The container and the ad view are both made unclickable and
                            // disabled, so taps on the splash lead nowhere while the flag is set.
                            mSplashContainer.setClickable(false);
                            mSplashContainer.setEnabled(false);
                            view.setClickable(false);
                            view.setEnabled(false);
                        }
                    } else {
                        goToMain();
                    }
                }else {
                    goToMain();
                }

                // Skip and time-over are the two exits from a splash that has been shown; clicks
                // and impressions are only logged.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("LauncherActivity","onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("LauncherActivity","onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("LauncherActivity","onAdSkip");
                        goToMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("LauncherActivity","onAdTimeOver");
                        goToMain();
                    }
                });
                //下载类广告
                if(ad.getInteractionType() == 4) {

                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;
                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }

            @Override
            public void onTimeout() {
                // Fires when no ad has loaded within the 3000 ms passed to loadSplashAd.
                goToMain();
            }
        }, 3000);

    }

    @Override
    protected void initData() {
        // An intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task is being
        // brought back, so this screen closes at once and skips the whole startup sequence.
        boolean isLaunched = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0;
        if (isLaunched) {
            finish();
            return;
        }
        // Ad counters are zeroed for the new session before the utilities and user state are
        // initialised and the config fetch begins.
        AppConfig.adShowCount = 0;
        AppConfig.adRequestCount = 0;
        AppUtils.init();

        UserManager.getInstance().init();
        fetchAdConfig();
    }

    @Override
    protected void onDestroy() {
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        // A null token removes every pending callback, including a queued showSplashOrMain, so no
        // ad load or navigation starts after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
