package com.appsflyer.plugin;

import com.appsflyer.BillingIapUnconsumedItem;
import com.appsflyer.BillingItemDetails;
import com.appsflyer.BillingSubscriptionItem;
import com.appsflyer.GameSdk;

import java.util.List;

/**
 * Hands billing results to the game's engine.
 */
public abstract class c_2 {
    protected abstract void b(String eventName, String value);

    public void onBillingIapItemDetails(List<BillingItemDetails> list) {
        b("onBillingIapItemDetails", GameSdk.getGson().toJson(list));
    }

    public void onBillingIapUnconsumedItemUpdated(List<BillingIapUnconsumedItem> list) {
        b("onBillingIapUnconsumedItemUpdated", GameSdk.getGson().toJson(list));
    }

    public void onBillingSubscribeItemDetails(List<BillingItemDetails> list) {
        b("onBillingSubscribeItemDetails", GameSdk.getGson().toJson(list));
    }

    public void onBillingSubscribeUpdated(List<BillingSubscriptionItem> list) {
        b("onBillingSubscribeUpdated", GameSdk.getGson().toJson(list));
    }
}
