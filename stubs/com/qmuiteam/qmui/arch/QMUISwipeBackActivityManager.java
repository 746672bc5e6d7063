/**
 * Stand-in for QMUI arch's QMUISwipeBackActivityManager (not served by any registry): the real one tracks
 * activities for its swipe-back gesture, which no screen here uses, so init has nothing to set up.
 */
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {

    public static void init(Application application) {
    }
}
