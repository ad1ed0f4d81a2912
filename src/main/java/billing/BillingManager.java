/*
 * Connects a billing SDK, the app event bus and the session's server-side subscription list.
 * initBilling makes this object the SDK's callback target and subscribes it to MESSAGE, SOCKET and
 * SYNC events, which onEvent routes to handlers. A socket event loads the product catalog into the
 * shared catalog field and asks the SDK for product details and purchase history; the details
 * callback then reads that field to build price lists for EngineBridges, so the query must come
 * first. SYNC rebuilds subscription and unconsumed purchase lists from SessionStore and trims a
 * file-backed set of consumed order ids. Subscription purchases are reported unless an unexpired
 * matching item already exists, in which case it is queued in pendingItems until restore messages
 * prune it.
 */
package billing;

import android.app.Activity;
import android.text.TextUtils;

import util.StringDecoder;

import app.device.SystemUtils;

import protocol.EventMessage;

import request.ConsumeRequest;
import request.PurchaseNotify;
import request.PurchaseRecord;

import com.appsflyer.BillingIapUnconsumedItem;
import com.appsflyer.BillingItemDetails;
import com.appsflyer.BillingSubscriptionItem;
import com.appsflyer.GameSdk;
import com.appsflyer.LogTools;
import com.appsflyer.billing.BillingListener;
import com.appsflyer.billing.BillingSdk;

import event.EventBus;
import event.EventListener;
import event.EventType;

import model.ProductCatalog;
import model.SubscriptionInfo;

import store.AccountHolder;
import store.SessionStore;
import store.UserStore;

import com.google.gson.reflect.TypeToken;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingManager implements BillingListener, EventListener {
    private static String TAG = StringDecoder.decode(new byte[]{}, "");
    private static BillingManager instance;
    /**
     * Queue of subscription items believed active. handleSubscription removes before adding, and
     * SubscriptionItem.equals compares only ids, so each id appears at most once and its latest
     * object sits at the end; handleRestore drops entries once they expire.
     */
    private final List<SubscriptionInfo.SubscriptionItem> pendingItems = new LinkedList<>();
    /**
     * Written by queryProducts and read by onBillingQueryItemDetailsFinished; it stays null until
     * the first catalog query, and the details callback does nothing while it is null.
     */
    public ProductCatalog.ProductList catalog;
    /**
     * Creates the single instance on first use; every later call returns that same object.
     */
    public static BillingManager getInstance() {
        if(instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * EventBus skips a listener already registered for a type, so calling this twice does not
     * deliver bus events twice.
     */
    public void initBilling(Activity activity) {
        BillingSdk.init(activity, this);
        EventBus.getInstance().register(this, EventType.MESSAGE);
        EventBus.getInstance().register(this, EventType.SOCKET);
        EventBus.getInstance().register(this, EventType.SYNC);
    }

    /**
     * Order ids already in the persisted set return at once, so repeated calls for one order build
     * one request. The id is stored only when the request call returns true, so a false result
     * leaves the order to be tried again on a later call.
     */
    public void consumeBillingIapPurchase(String orderId) {
        HashSet<String> cache = loadConsumed();
        if(cache.contains(orderId)) {
            return;
        }

        ConsumeRequest request = new ConsumeRequest();
        request.data.orderId = orderId;
        if(com.appsflyer.socket.d_2.aV().a(request)) {
            cache.add(orderId);
            saveConsumed(cache);
        }
    }

    /**
     * Any read or parse exception is swallowed and gives an empty set, and a null parse result is
     * replaced by an empty set too, so callers never receive null.
     */
    private HashSet<String> loadConsumed() {
        HashSet<String> ret = new HashSet<>();
        try {
            String data = SystemUtils.readFromFile(com.appsflyer.AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), true);
            ret = GameSdk.getGson().fromJson(data, new TypeToken<Set<String>>() {
                    }.getType()
            );
        } catch (Exception e) {
        }
        if(ret == null) ret = new HashSet<>();
        return ret;
    }

    /**
     * Serializes the whole set as JSON and overwrites the stored file, returning false if any
     * exception is thrown.
     */
    private boolean saveConsumed(HashSet<String> data) {
        try {
            SystemUtils.saveToFile(com.appsflyer.AppContext.getContext(), StringDecoder.decode(new byte[]{}, ""), GameSdk.getGson().toJson(data), true);
        } catch (Exception e) {
            return false;
        }
        return true;
    }



    /**
     * Reports the order to the server when the session has no items, no item matches the product
     * id, or the match has expired; only an unexpired match is queued through handleSubscription
     * instead. Unparsable data, or data lacking the product id key, makes getString throw
     * JSONException, which is caught, so nothing is reported.
     */
    @Override
    public void onBillingSubscribePurchased(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String productId = jsonObject.getString(StringDecoder.decode(new byte[]{65, 23, 10, 1, 16, 91, 69, 44, 1}, ""));
            List<SubscriptionInfo.SubscriptionItem> items = SessionStore.getInstance().state.items;
            if(items == null || items.size() == 0) {
                reportOrder(jsonObject);
            } else {
                SubscriptionInfo.SubscriptionItem subscriptionItem = findSubscription(productId);
                if(subscriptionItem == null) {
                    reportOrder(jsonObject);
                } else {
                    // The L suffix makes the multiplication long: 3000000 seconds gives
                    // 3000000000, which would overflow an int.
                    if(subscriptionItem.expireSeconds * 1000L < ServerClock.getInstance().currentTime()) {
                        reportOrder(jsonObject);
                    } else {
                        handleSubscription(subscriptionItem);
                    }
                }
            }
            // Logs whether the session item list was empty or null when the purchase arrived.
            LogTools.d(TAG, StringDecoder.decode(new byte[]{}, "") + ((items == null || items.size() == 0)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Expired items are only logged. From onBillingSubscribePurchased they are always unexpired
     * here, but syncSubscriptions passes every subscription item, expired ones included.
     */
    private void handleSubscription(SubscriptionInfo.SubscriptionItem subscriptionItem) {
        if(subscriptionItem.expireSeconds * 1000L < ServerClock.getInstance().currentTime()) {// Already expired
            LogTools.d(TAG, StringDecoder.decode(new byte[]{}, "") + subscriptionItem.id);
        } else {
            // Removing first moves an existing item with the same id to the end and swaps in the
            // newer object, instead of adding a duplicate.
            pendingItems.remove(subscriptionItem);
            pendingItems.add(subscriptionItem);
            LogTools.d(TAG, StringDecoder.decode(new byte[]{}, "") + subscriptionItem.id);
        }
    }

    /**
     * Sends the product id, purchase token and this app's package name. The call's result is
     * discarded, and no local record is kept, unlike consumption.
     */
    @Override
    public void onBillingIapPurchased(String productId, String purchaseToken) {
        PurchaseNotify notify = new PurchaseNotify();

        notify.data.productId = productId;
        notify.data.purchaseToken = purchaseToken;
        notify.data.packageName = com.appsflyer.AppContext.getContext().getPackageName();

        com.appsflyer.socket.d_2.aV().a(notify);
    }

    /**
     * Prices come from the SDK per product id, in catalog order. Each list is sent on its own and
     * is skipped when its catalog list is null; an empty catalog list still sends an empty list.
     */
    @Override
    public void onBillingQueryItemDetailsFinished() {
        // Query products info end
        ProductCatalog.ProductList p = catalog;
        if (p == null) {
            return;
        }
        if (p.iapItems != null) {
            List<BillingItemDetails> list = new LinkedList<>();
            for (ProductCatalog.ProductItem item : p.iapItems) {
                BillingItemDetails details = new BillingItemDetails();
                details.id = item.product_id;
                details.price = BillingSdk.getProductPrice(item.product_id);
                details.originalPrice = BillingSdk.getProductOriginalPrice(item.product_id);
                details.type = StringDecoder.decode(new byte[]{}, "");
                list.add(details);
            }
            com.appsflyer.plugin.EngineBridges.get().onBillingIapItemDetails(list);
        }
        if (p.subscribeItems != null) {
            List<BillingItemDetails> list = new LinkedList<>();
            for (ProductCatalog.ProductItem item : p.subscribeItems) {
                BillingItemDetails details = new BillingItemDetails();
                details.id = item.product_id;
                details.price = BillingSdk.getProductPrice(item.product_id);
                details.originalPrice = BillingSdk.getProductOriginalPrice(item.product_id);
                details.type = StringDecoder.decode(new byte[]{}, "");
                list.add(details);
            }
            com.appsflyer.plugin.EngineBridges.get().onBillingSubscribeItemDetails(list);
        }
    }

    @Override
    public void onBillingPurchasesResult(int billingResponseCode) {
    }


    /**
     * Only one event constant starts a product query; every other value is ignored.
     */
    private void handleSocketEvent(com.appsflyer.socket.a_2.a_3 event) {
        switch (event) {
            case hM:
                queryProducts();
                break;
        }

    }

    /**
     * Overwrites catalog on every call. Each id array follows catalog order and stays null when
     * its list is null, in which case null is passed to the SDK. Login and the details query
     * happen only when products exist, but purchase history is queried in every case.
     */
    private void queryProducts() {
        catalog = AccountHolder.getInstance().getCatalog().section.products;
        ProductCatalog.ProductList products = catalog;
        if(products != null) {
            String[] subscribeProductIds = null;
            if(products.subscribeItems != null) {
                subscribeProductIds = new String[products.subscribeItems.size()];
                for(int i = 0; i < products.subscribeItems.size(); i++) {
                    subscribeProductIds[i] = products.subscribeItems.get(i).product_id;
                }
            }
            String[] iapProductIds = null;

            if(products.iapItems != null) {
                iapProductIds = new String[products.iapItems.size()];
                for(int i = 0; i < products.iapItems.size(); i++) {
                    iapProductIds[i] = products.iapItems.get(i).product_id;
                }
            }
            BillingSdk.onLoginSuccess(UserStore.getInstance().getUser().uid);
            BillingSdk.queryProductDetails(iapProductIds, subscribeProductIds);
        }
        BillingSdk.queryPurchaseHistory();
    }

    /**
     * optString with an empty default means a missing key yields an empty field rather than an
     * exception, so a partial purchase payload is still sent.
     */
    private void reportOrder(JSONObject jsonObject) {
        PurchaseRecord record = new PurchaseRecord();
        record.data.orderId = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
        record.data.packageName = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
        record.data.purchaseToken = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
        record.data.signature = jsonObject.optString(StringDecoder.decode(new byte[]{}, ""), "");
        com.appsflyer.socket.d_2.aV().a(record);
    }

    /**
     * Returns the first item whose id equals the given one under TextUtils.equals, where two null
     * ids count as equal. Returns null for an empty or null list.
     */
    SubscriptionInfo.SubscriptionItem findSubscription(String id) {
        List<SubscriptionInfo.SubscriptionItem> items = SessionStore.getInstance().state.items;
        if(items == null || items.size() == 0) return null;
        for(SubscriptionInfo.SubscriptionItem item : items) {
            if (TextUtils.equals(item.id, id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * param is cast according to the event type, so a dispatcher passing the wrong object type
     * causes a ClassCastException here.
     */
    @Override
    public void onEvent(EventType eventType, Object param) {
        switch (eventType) {
            case SOCKET:
                handleSocketEvent((com.appsflyer.socket.a_2.a_3) param);
                break;
            case MESSAGE:
                handleMessage((EventMessage) param);
                break;
            case SYNC:
                syncSubscriptions();
                break;
        }
    }

    public void init() {

    }

    /**
     * A null session list returns early, so neither list is forwarded and the consumed-id file is
     * left untouched. Otherwise items are split by isSubscription, and each subscription is also
     * run through handleSubscription so active ones enter pendingItems.
     */
    private void syncSubscriptions() {
        List<SubscriptionInfo.SubscriptionItem> items = SessionStore.getInstance().state.items;
        if(items == null) {
            return;
        }
        List<BillingSubscriptionItem> subscribeItems = new LinkedList<>();
        List<BillingIapUnconsumedItem> iapItems = new LinkedList<>();
        Set<String> iapItemIds = new HashSet<>();

        for(SubscriptionInfo.SubscriptionItem item : items) {
            if(item.isSubscription()) {
                BillingSubscriptionItem subscriptionItem = new BillingSubscriptionItem();
                subscriptionItem.id = item.id;
                // Converted to milliseconds in long arithmetic, the same scaling used for every
                // expiry comparison in this class.
                subscriptionItem.expireTime = item.expireSeconds * 1000L;
                subscribeItems.add(subscriptionItem);
                handleSubscription(item);
            } else {
                BillingIapUnconsumedItem iapItem = new BillingIapUnconsumedItem();
                iapItem.id = item.id;
                iapItem.orderId = item.orderId;
                iapItems.add(iapItem);
                // Collects the order ids the session still lists, used below to trim the consumed
                // set.
                iapItemIds.add(item.orderId);

            }
        }
        // Keeps only consumed ids the session still lists, so the file does not grow without
        // bound: a stored set {A, B} with session ids {B, C} becomes {B}. The set is saved even
        // when nothing was removed.
        HashSet<String> iapItemCache = loadConsumed();
        Iterator<String> iterator = iapItemCache.iterator();
        while(iterator.hasNext()) {
            if(!iapItemIds.contains(iterator.next())) {
                iterator.remove();
            }
        }
        saveConsumed(iapItemCache);
        // Both lists are forwarded even when empty.
        com.appsflyer.plugin.EngineBridges.get().onBillingIapUnconsumedItemUpdated(iapItems);
        com.appsflyer.plugin.EngineBridges.get().onBillingSubscribeUpdated(subscribeItems);
    }

    /**
     * The type is matched against three decoded constants and unmatched types are ignored; a null
     * type throws NullPointerException at the first equals.
     */
    private void handleMessage(EventMessage message) {
        String type = message.type;
        if (type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            checkOrderFlag(message);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            handleRestore(message.content);
        } else if (type.equals(StringDecoder.decode(new byte[]{}, ""))) {
            checkCancelFlag(message);
        }
    }

    private void checkOrderFlag(EventMessage message) {
        try {
            JSONObject jsonObject = new JSONObject(message.content);
            jsonObject.has(StringDecoder.decode(new byte[]{}, ""));
        } catch (JSONException e) {
        }
    }

    private void checkCancelFlag(EventMessage message) {
        try {
            JSONObject jsonObject = new JSONObject(message.content);
            jsonObject.has(StringDecoder.decode(new byte[]{}, ""));
        } catch (JSONException e) {
        }
    }

    /**
     * A parsed object containing the checked key stops processing. Content that fails to parse
     * falls through and still prunes the queue.
     */
    private void handleRestore(String jsonstring) {
        try {
            JSONObject jsonObject = new JSONObject(jsonstring);
            if(jsonObject.has(StringDecoder.decode(new byte[]{}, ""))) {
                return;
            }
        } catch (JSONException e) {

        }

        // The iterator's remove is used so that expired items can be deleted while walking the
        // list without a ConcurrentModificationException.
        Iterator<SubscriptionInfo.SubscriptionItem> iterator = pendingItems.iterator();
        boolean changed = false;
        while (iterator.hasNext()) {
            SubscriptionInfo.SubscriptionItem item = iterator.next();
            if(item.expireSeconds * 1000L < ServerClock.getInstance().currentTime()) {
                iterator.remove();
                changed = true;
            }
        }
        // History is queried again only when at least one pending item was removed.
        if(changed) {
            BillingSdk.queryPurchaseHistory();
        }
    }

    public boolean isBillingInitSuccess() {
        return BillingSdk.isBillingInitSuccess();
    }
}
