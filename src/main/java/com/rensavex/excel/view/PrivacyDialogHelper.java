package com.rensavex.excel.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.rensavex.excel.ad.AppConfig;

/**
 * First-run consent dialog for the privacy policy and user agreement. Agreement is saved, and
 * AppUtils.init reads it back on the next start.
 */
public class PrivacyDialogHelper {

    public static final String PREFS_NAME = "app_config";
    public static final String KEY_AGREED = "privacy_agreed";

    public interface PrivacyDialogCallback {
        void onAgree();

        void onDecline();
    }

    /** Shows the dialog while privacy is not agreed; returns whether it was shown. */
    public static boolean showIfNeeded(final Activity activity, final PrivacyDialogCallback callback) {
        if (AppConfig.privacyAgreed) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策和用户协议")
                .setMessage("感谢您使用本应用！我们非常重视您的个人信息和隐私保护。"
                        + "使用前请仔细阅读《隐私政策》和《用户协议》（可在设置中查看）。"
                        + "点击“同意”即表示您已阅读并同意上述条款。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    AppConfig.privacyAgreed = true;
                    activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                            .putBoolean(KEY_AGREED, true).apply();
                    callback.onAgree();
                })
                .setNegativeButton("不同意", (dialog, which) -> callback.onDecline())
                .show();
        return true;
    }
}
