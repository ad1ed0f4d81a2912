/*
 * Robolectric tests of BillingManager driven through the event bus and direct calls. Each test
 * starts GameSdk and the plugin core with a fresh activity and marks the game as up. It then reads
 * log output under the tags BillingSdk, Connection and UnityPlayer as a record of queries,
 * outgoing messages and what reached the game.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.appsflyer.GameSdk;
import com.appsflyer.plugin.AppsFlyerPluginCore;
import com.appsflyer.socket.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import event.EventBus;
import event.EventType;
import model.OrderResponse;
import model.ProductCatalog;
import model.SubscriptionInfo;
import protocol.EventMessage;
import store.AccountHolder;
import store.SessionStore;
import store.UserStore;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final BillingManager billing = BillingManager.getInstance();

    @Before
    public void startSdk() {
        GameSdk.init(app, true);
        AppsFlyerPluginCore.getInstance().init(Robolectric.buildActivity(Activity.class).setup().get());
        // The Unity bridge forwards nothing while gameInitSuccess is false, so the UnityPlayer
        // checks depend on this.
        AppsFlyerPluginCore.getInstance().gameInitSuccess = true;
    }

    /**
     * Collects in order the messages logged under one tag.
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void activityStartOpensTheStoreAndRetriesTheUserId() {
        // The user is set only after init, so the AppLovin identifier can match only if the uid is
        // picked up later on the main looper, within the two idled seconds.
        UserStore.getInstance().setUser(null);
        AppsFlyerPluginCore.getInstance().init(Robolectric.buildActivity(Activity.class).setup().get());
        assertTrue(billing.isBillingInitSuccess());

        OrderResponse.OrderItem user = new OrderResponse.OrderItem();
        user.uid = "late-user";
        UserStore.getInstance().setUser(user);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("late-user", AppLovinSdk.getInstance(app).getUserIdentifier());
    }

    @Test
    public void loginQueriesTheCatalogAndHandsItemDetailsToTheGame() {
        OrderResponse.OrderItem user = new OrderResponse.OrderItem();
        user.uid = "player-1";
        UserStore.getInstance().setUser(user);
        // Catalog with one IAP product, gems, and one subscription, vip.
        AccountHolder.getInstance().setCatalog(GameSdk.getGson().fromJson(
                "{'section':{'products':{'iapItems':[{'product_id':'gems'}],'subscribeItems':[{'product_id':'vip'}]}}}",
                ProductCatalog.CatalogResponse.class));

        // This SOCKET event must log the login with uid player-1 and then one product query
        // listing IAP and subscription ids separately.
        EventBus.getInstance().dispatch(EventType.SOCKET, a_2.a_3.hM);

        assertEquals("[onLoginSuccess player-1, queryProductDetails [gems] [vip]]", logs("BillingSdk").toString());
        assertEquals(2, logs("UnityPlayer").size());
    }

    @Test
    public void purchaseAndConsumeGoOutOnTheConnection() {
        // Each call must put one message on the connection: a PurchaseNotify with product, token
        // and this app's package, then a ConsumeRequest with the order id.
        billing.onBillingIapPurchased("gems", "token-1");
        billing.consumeBillingIapPurchase("order-1");

        List<String> sent = logs("Connection");
        assertEquals(2, sent.size());
        assertTrue(sent.get(0), sent.get(0).startsWith("PurchaseNotify ")
                && sent.get(0).contains("\"productId\":\"gems\",\"purchaseToken\":\"token-1\",\"packageName\":\"" + app.getPackageName()));
        assertTrue(sent.get(1), sent.get(1).startsWith("ConsumeRequest ") && sent.get(1).contains("\"orderId\":\"order-1\""));
    }

    @Test
    public void brokenSubscriptionPurchaseAndServerMessagesSendNothing() {
        // Unparseable subscription data and a message of unknown type must both be dropped without
        // anything being sent.
        billing.onBillingSubscribePurchased("not json");
        EventMessage message = new EventMessage();
        message.type = "unknown";
        message.content = "{}";
        EventBus.getInstance().dispatch(EventType.MESSAGE, message);
        assertTrue(logs("Connection").isEmpty());
    }

    @Test
    public void syncHandsSubscriptionsToTheGameWithExpiryInMilliseconds() {
        // SubscriptionItem is an inner class, so it needs a SubscriptionInfo instance to enclose
        // it.
        SubscriptionInfo.SubscriptionItem item = new SubscriptionInfo().new SubscriptionItem();
        item.id = "vip";
        // Seconds in the session state must reach the game as milliseconds: 1900000000 times 1000
        // is 1900000000000.
        item.expireSeconds = 1900000000;
        List<SubscriptionInfo.SubscriptionItem> items = new ArrayList<>();
        items.add(item);
        SessionStore.getInstance().state.items = items;

        EventBus.getInstance().dispatch(EventType.SYNC, null);

        List<String> sent = logs("UnityPlayer");
        // Only the second of the two messages is examined for the converted expiry.
        assertEquals(2, sent.size());
        assertTrue(sent.get(1), sent.get(1).contains("1900000000000"));
    }
}
