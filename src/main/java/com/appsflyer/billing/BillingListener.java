/*
 * Callback contract for subscription and IAP purchases, finished item-detail queries and purchase
 * response codes.
 */
package com.appsflyer.billing;

public interface BillingListener {
    void onBillingSubscribePurchased(String data);

    void onBillingIapPurchased(String productId, String purchaseToken);

    void onBillingQueryItemDetailsFinished();

    void onBillingPurchasesResult(int billingResponseCode);
}
