/** Stand-in for the payment service (not served by any registry): a plain stand-in that always
 * answers unpaid; only a test's own setPaidForTests(true) makes it answer paid. */
package com.billing.stub;

import android.app.Activity;

public class PayService {
    private static boolean paidForTests;

    public interface Callback {
        void onResult(boolean paid);
    }

    /** Only tests call this. */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    public static void pay(Activity activity, String productId, Callback callback) {
        callback.onResult(paidForTests);
    }
}
