/*
 * Turns each billing list into JSON with GameSdk's shared Gson. It passes that JSON to sendEvent
 * under an event name identical to the calling method's name, and each engine-specific subclass
 * implements sendEvent. The subclass alone decides how the JSON string reaches the game.
 */
package com.appsflyer.plugin;

import com.appsflyer.BillingIapUnconsumedItem;
import com.appsflyer.BillingItemDetails;
import com.appsflyer.BillingSubscriptionItem;
import com.appsflyer.GameSdk;

import java.util.List;

/**
 * Hands billing results to the game's engine.
 */
public abstract class EngineBridge {
    /**
     * Receives the event name and its JSON payload; this is the only step a subclass must supply.
     */
    protected abstract void sendEvent(String eventName, String value);

    public void onBillingIapItemDetails(List<BillingItemDetails> list) {
        sendEvent("onBillingIapItemDetails", GameSdk.getGson().toJson(list));
    }

    public void onBillingIapUnconsumedItemUpdated(List<BillingIapUnconsumedItem> list) {
        sendEvent("onBillingIapUnconsumedItemUpdated", GameSdk.getGson().toJson(list));
    }

    public void onBillingSubscribeItemDetails(List<BillingItemDetails> list) {
        sendEvent("onBillingSubscribeItemDetails", GameSdk.getGson().toJson(list));
    }

    public void onBillingSubscribeUpdated(List<BillingSubscriptionItem> list) {
        sendEvent("onBillingSubscribeUpdated", GameSdk.getGson().toJson(list));
    }
}
