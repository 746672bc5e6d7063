/** Stand-in for a NiceVideoPlayer utility (not served by any registry): the app calls d(context) after start(); nothing to do here. */
package com.xiao.nicevideoplayer;

import android.content.Context;

public final class e_2 {

    public static void d(Context context) {
    }
}
