package com.rensavex.excel.app;

import android.content.Context;

import com.rensavex.excel.App;
import com.rensavex.excel.ad.AppConfig;
import com.rensavex.excel.view.PrivacyDialogHelper;

/**
 * Restores saved app state before MainActivity reads it (called by LauncherActivity).
 */
public class AppUtils {

    public static void init() {
        AppConfig.privacyAgreed = App.getAppContext()
                .getSharedPreferences(PrivacyDialogHelper.PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(PrivacyDialogHelper.KEY_AGREED, false);
    }
}
