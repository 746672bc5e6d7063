/*
 * Sets up process-wide state and the SDKs the app uses when the application starts, and keeps the
 * application context in a static field for code that has no context of its own. MultiDex is
 * installed in attachBaseContext, which runs before onCreate; onCreate then initializes each
 * library in turn.
 */
package com.rensavex.excel;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.rensavex.excel.ad.AdSdkManager;
import com.rensavex.excel.util.AppInitializer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

public class App extends Application {

    /**
     * Null until onCreate runs; getAppContext returns it as is.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        AdSdkManager.init(this);
        QMUISwipeBackActivityManager.init(this);
        AppInitializer.init(this);
        LitePal.initialize(this);
        initUmengAnalytics();
    }

    private void initUmengAnalytics() {
        UMConfigure.init(this,
                "YOUR_UMENG_APPKEY",
                getString(R.string.channel),
                UMConfigure.DEVICE_TYPE_PHONE,
                "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
