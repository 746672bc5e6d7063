package com.rensavex.excel.util;

import android.app.Application;

import com.rensavex.excel.R;

/**
 * App start work that App.onCreate leaves to this class: the API base URL of the HTTP client.
 */
public class AppInitializer {

    public static void init(Application app) {
        i.f.i.r.setBaseUrl(app.getString(R.string.api_base_url));
    }
}
