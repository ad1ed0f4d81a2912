/*
 * Plays a game's startup and session on Robolectric with no assertions. The SDK is started with
 * the application, the plugin core and mask overlay are set up on a real activity, and the game is
 * marked initialized. Server replies are then imitated by filling the user, catalog and
 * subscription stores directly and dispatching SOCKET and SYNC on the shared event bus. A store
 * purchase is imitated by calling the billing manager's callbacks. The run's only results are its
 * log lines.
 */
package example;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.appsflyer.GameSdk;
import com.appsflyer.plugin.AppsFlyerPluginCore;
import com.appsflyer.socket.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.device.MaskOverlay;
import billing.BillingManager;
import event.EventBus;
import event.EventType;
import model.OrderResponse;
import model.ProductCatalog;
import model.SubscriptionInfo;
import store.AccountHolder;
import store.SessionStore;
import store.UserStore;

/**
 * A game's part, on Robolectric: starts the SDK and its activity, then plays the server and the store.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void run() {
        // Android log output goes to standard output, which is where this run's results show.
        ShadowLog.stream = System.out;
        Application application = RuntimeEnvironment.getApplication();
        GameSdk.init(application, true);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppsFlyerPluginCore.getInstance().init(activity);
        MaskOverlay.getInstance().attachTo(activity, (ViewGroup) activity.findViewById(android.R.id.content));
        MaskOverlay.getInstance().dismissMask();
        // Runs the tasks that the steps above posted to the main looper before the session starts.
        ShadowLooper.idleMainLooper();
        AppsFlyerPluginCore.getInstance().gameInitSuccess = true;

        // The server's login reply: the user and the catalog.
        UserStore.getInstance().setUser(GameSdk.getGson().fromJson("{'uid':'player-1'}", OrderResponse.OrderItem.class));
        AccountHolder.getInstance().setCatalog(GameSdk.getGson().fromJson(
                "{'section':{'products':{'iapItems':[{'product_id':'gems_100','name':'100 gems'}],"
                        + "'subscribeItems':[{'product_id':'vip_month','name':'VIP'}]}}}",
                ProductCatalog.CatalogResponse.class));
        // Announces the logged-in state on the shared bus, as the server's login reply would,
        // after the user and catalog are in place.
        EventBus.getInstance().dispatch(EventType.SOCKET, a_2.a_3.hM);

        // The store: one purchase, then its consumption.
        BillingManager.getInstance().onBillingIapPurchased("gems_100", "token-1");
        BillingManager.getInstance().consumeBillingIapPurchase("order-1");

        // The server's sync of the player's subscriptions.
        SessionStore.getInstance().state.mergeFrom(GameSdk.getGson().fromJson(
                "{'items':[{'id':'vip_month','expireSeconds':1900000000,'orderId':'order-2'}]}",
                SubscriptionInfo.SubscriptionState.class));
        EventBus.getInstance().dispatch(EventType.SYNC, null);
    }
}
