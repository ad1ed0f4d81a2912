/*
 * Forwards plugin and billing callbacks from native code to Unity. sendEvent drops each event with
 * an error log until the plugin core reports game init success. Otherwise it passes the event to
 * the game object named by gameObjectName through UnitySendMessage. Each of the four billing
 * overrides turns its item list into a JSON string with one of three converters and sends it under
 * a fixed event name. Both item-detail callbacks share toItemDetailsJson.
 */
package unity;

import android.util.Log;

import com.appsflyer.BillingIapUnconsumedItem;
import com.appsflyer.BillingItemDetails;
import com.appsflyer.BillingSubscriptionItem;
import com.appsflyer.plugin.AppsFlyerPluginCore;
import com.appsflyer.plugin.EngineBridge;
import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import util.StringDecoder;

public class UnityEventBridge extends EngineBridge {

    /**
     * This is the target Unity object for every message. UnitySendMessage uses eventName as the
     * method to call on that object.
     */
    private final String gameObjectName = StringDecoder.decode(new byte[]{}, "");

    @Override
    protected void sendEvent(String eventName, String value) {

        // The check also covers the billing overrides, because each of them routes through
        // sendEvent.
        if (!AppsFlyerPluginCore.getInstance().gameInitSuccess) {
            Log.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            return;
        }

        // Send the message from native to Unity
        UnityPlayer.UnitySendMessage(gameObjectName, eventName, value);
    }

    @Override
    public void onBillingIapItemDetails(List<BillingItemDetails> list) {
        sendEvent(StringDecoder.decode(new byte[]{}, ""), toItemDetailsJson(list));
    }

    @Override
    public void onBillingIapUnconsumedItemUpdated(List<BillingIapUnconsumedItem> list) {
        sendEvent(StringDecoder.decode(new byte[]{}, ""), toUnconsumedItemsJson(list));
    }

    @Override
    public void onBillingSubscribeItemDetails(List<BillingItemDetails> list) {
        sendEvent(StringDecoder.decode(new byte[]{}, ""), toItemDetailsJson(list));
    }

    @Override
    public void onBillingSubscribeUpdated(List<BillingSubscriptionItem> list) {
        sendEvent(StringDecoder.decode(new byte[]{}, ""), toSubscriptionsJson(list));
    }

    private String toItemDetailsJson(List<BillingItemDetails> itemDetailsList) {
        try {
            JSONArray jsonArray = new JSONArray();
            // A null list or a failing put is caught, and the method then returns an empty string
            // instead of JSON. An empty list gives "[]".
            for (BillingItemDetails billingItemDetails : itemDetailsList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, ""), billingItemDetails.id);
                jsonObject.put(StringDecoder.decode(new byte[]{}, ""), billingItemDetails.type);
                jsonObject.put(StringDecoder.decode(new byte[]{}, ""), billingItemDetails.price);
                jsonObject.put(StringDecoder.decode(new byte[]{}, ""), billingItemDetails.originalPrice);
                // Each element added is the object's JSON text, not a nested object. The result is
                // an array of strings, and the receiver must parse each one again.
                jsonArray.put(jsonObject.toString());
            }
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private String toUnconsumedItemsJson(List<BillingIapUnconsumedItem> iapUnconsumedItemList) {
        try {
            JSONArray jsonArray = new JSONArray();
            // Each unconsumed item sends only its id and orderId, and each array element is again
            // a JSON string.
            for (BillingIapUnconsumedItem item : iapUnconsumedItemList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, ""), item.id);
                jsonObject.put(StringDecoder.decode(new byte[]{}, ""), item.orderId);
                jsonArray.put(jsonObject.toString());
            }
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    private String toSubscriptionsJson(List<BillingSubscriptionItem> subscriptionItems) {
        try {
            JSONArray jsonArray = new JSONArray();
            // Each subscription contributes its id and expireTime. As in the other converters, any
            // failure falls back to an empty string.
            for (BillingSubscriptionItem bItem : subscriptionItems) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(new byte[]{}, ""), bItem.id);
                jsonObject.put(StringDecoder.decode(new byte[]{}, ""), bItem.expireTime);
                jsonArray.put(jsonObject.toString());
            }
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
