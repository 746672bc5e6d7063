/*
 * Base for screens. onCreate registers with EventBus, sets the layout from getLayoutId, binds
 * views, then calls initView and after it initData. onDestroy unregisters and cancels any open
 * dialogs. Subclasses get helpers for short tip dialogs and a loading dialog, and can start ads
 * through AdManager. Ad-closed events reach onAdClosed only in the screen whose class last called
 * showAdFlow. Ad-dialog-closed events reach onAdDialogClosed only in a screen that called showAd
 * since the last such event.
 */
package com.rensavex.excel.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.rensavex.excel.R;
import com.rensavex.excel.ad.AdCloseEvent;
import com.rensavex.excel.ad.AdDialogCloseEvent;
import com.rensavex.excel.ad.AdManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends com.qmuiteam.qmui.arch.b {

    /**
     * Both are set to this in onCreate, so they are null before that.
     */
    protected Context context;
    protected Activity activity;

    /**
     * Holds only the latest tip. A new tip replaces the reference, and each delayed dismiss closes
     * whichever tip is current then.
     */
    private QMUITipDialog tipDialog;

    private QMUITipDialog loadingDialog;

    /**
     * Set by showAd and cleared by the first AdDialogCloseEvent after it, so onAdDialogClosed runs
     * once for each showAd.
     */
    protected boolean pendingAdClose = false;
    // Class name of the activity that last requested an ad flow
    public static String activityClassName;

    abstract protected int getLayoutId();

    abstract protected void initData();

    protected void initView() {
    }


    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showAd() {
        pendingAdClose = true;
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(activity);
        adManager.show();
    }


    /**
     * The view is used only for its postDelayed, which dismisses the tip after 1000 ms.
     */
    public void showFailTip(View v, String title) {

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);

        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL).setTipWord(title);
        tipDialog = builder.create();
        tipDialog.show();
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);

    }

    /**
     * Overwrites the reference without closing the old dialog, so dismissLoading closes only the
     * dialog from the latest call.
     */
    public void showLoading(String title) {
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);

        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord(title);
        loadingDialog = builder.create();
        loadingDialog.show();


    }
    public void showInfoTip(View v, String title) {

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);

        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO).setTipWord(title);
        tipDialog = builder.create();
        tipDialog.show();
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);

    }

    public void showSuccessTip(View v, String title) {

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);

        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS).setTipWord(title);
        tipDialog = builder.create();
        tipDialog.show();
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);

    }







    /**
     * The class name is stored before the flow starts, so adClose can tell which screen began it;
     * both flags go to AdManager unchanged.
     */
    protected void showAdFlow(boolean bRewardVideo, boolean bFull) {

        activityClassName = this.getClass().getName();

        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(activity);
        adManager.showFlow(bRewardVideo, bFull);
    }

    protected void onAdClosed() {

    }

    protected void onAdDialogClosed() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {

        // Matches by class name, not instance, so every live screen of the starting class reacts.
        if (this.getClass().getName().equals(activityClassName)) {
            onAdClosed();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (pendingAdClose) {
            pendingAdClose = false;
            onAdDialogClosed();
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so the back animation replaces the default exit transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        context = this;
        activity = this;
        // Set right after super.onCreate so the slide-in animation applies to this screen's entry.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(getLayoutId());

        // Both flags need API 23. Layout-fullscreen lets content draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //实现状态栏图标和文字颜色为暗色
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Binding must follow setContentView so the views exist, and precede initView and
        // initData, which may use them.
        ButterKnife.bind(this);
        initView();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so a destroyed screen no longer receives ad events.
        EventBus.getDefault().unregister(this);


        // Dialogs are cancelled and cleared here so none outlives the activity window.
        if (tipDialog != null) {
            tipDialog.cancel();

            tipDialog = null;
        }

        if (loadingDialog != null) {
            loadingDialog.cancel();

            loadingDialog = null;
        }
    }
}
