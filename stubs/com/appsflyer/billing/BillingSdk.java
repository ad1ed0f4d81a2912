// Stand-in for the billing service: the store behind it can't be had here. It knows no prices and answers
// unpaid; only a test's own call on the listener makes a purchase.
package com.appsflyer.billing;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

public class BillingSdk {
    private static final String TAG = "BillingSdk";
    private static BillingListener listener;

    public static void init(Activity activity, BillingListener listener) {
        BillingSdk.listener = listener;
    }

    public static boolean isBillingInitSuccess() {
        return listener != null;
    }

    public static void onLoginSuccess(String uid) {
        Log.i(TAG, "onLoginSuccess " + uid);
    }

    public static void queryProductDetails(String[] iapIds, String[] subscribeIds) {
        Log.i(TAG, "queryProductDetails " + Arrays.toString(iapIds) + " " + Arrays.toString(subscribeIds));
        listener.onBillingQueryItemDetailsFinished();
    }

    public static String getProductPrice(String productId) {
        return null;
    }

    public static String getProductOriginalPrice(String productId) {
        return null;
    }

    public static void queryPurchaseHistory() {
        listener.onBillingPurchasesResult(0);
    }
}
