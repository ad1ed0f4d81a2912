/*
 * Tests the data models with GameSdk's JSON converter on Robolectric. Server-shaped objects must
 * survive a write and read, and SubscriptionState.mergeFrom must replace only what an update sets.
 * A SubscriptionItem's validity must follow its expiry, and its equality its id alone.
 */
package model;

import static org.junit.Assert.*;

import com.appsflyer.GameSdk;

import java.util.List;

import json.JsonConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {
    /**
     * Enclosing instance for SubscriptionState and SubscriptionItem, which are inner classes and
     * so are created with info.new.
     */
    private final SubscriptionInfo info = new SubscriptionInfo();

    /**
     * Writes the object to JSON and reads it back as a new object of the given type, so the
     * assertions see only what the converter kept.
     */
    private static <T> T viaJson(Object o, Class<T> type) {
        JsonConverter gson = GameSdk.getGson();
        return gson.fromJson(gson.toJson(o), type);
    }

    @Test
    public void serverJsonReadsIntoModels() {
        OrderResponse order = new OrderResponse();
        order.data = new OrderResponse.OrderItem();
        order.data.uid = "u1";
        order.data.state = 2;
        order = viaJson(order, OrderResponse.class);
        assertEquals("u1", order.data.uid);
        assertEquals(2, order.data.state);

        ProductCatalog.CatalogResponse catalog = new ProductCatalog.CatalogResponse();
        // CatalogSection is an inner class, so it needs a ProductCatalog to be built on.
        catalog.section = new ProductCatalog().new CatalogSection();
        catalog.section.products = new ProductCatalog.ProductList();
        ProductCatalog.ProductItem item = new ProductCatalog.ProductItem();
        item.product_id = "p1";
        catalog.section.products.iapItems = List.of(item);
        catalog = viaJson(catalog, ProductCatalog.CatalogResponse.class);
        assertEquals("p1", catalog.section.products.iapItems.get(0).product_id);
    }

    @Test
    public void mergeFromKeepsWhatTheUpdateLeavesUnset() {
        SubscriptionInfo.SubscriptionState state = info.new SubscriptionState();
        state.items = List.of(item("a", 0));
        state.version = 3;
        state.scale = 2;
        state.limit = 5;
        SubscriptionInfo.SubscriptionState update = info.new SubscriptionState();
        // A fresh update sets nothing, so all four values of the state must stay.
        state.mergeFrom(update);
        assertEquals(1, state.items.size());
        assertEquals(3, state.version);
        assertEquals(2, state.scale, 0);
        assertEquals(5, state.limit, 0);

        // Once set, even to empty or zero, these fields must replace the state's values; scale
        // stays unset and is not checked.
        update.items = List.of();
        update.version = 0;
        update.limit = 0;
        state.mergeFrom(update);
        assertTrue(state.items.isEmpty());
        assertEquals(0, state.version);
        assertEquals(0, state.limit, 0);
    }

    @Test
    public void itemValidityAndEquality() {
        int now = (int) (System.currentTimeMillis() / 1000);
        assertTrue(item("a", 0).isValid());
        // An expiry a minute past is invalid and one an hour ahead is valid, while an expiry of 0
        // stays valid.
        assertFalse(item("a", now - 60).isValid());
        assertTrue(item("a", now + 3600).isValid());
        // Items with the same id are equal whatever their expiry.
        assertEquals(item("a", 1), item("a", 2));
        assertNotEquals(item("a", 1), item("b", 1));
    }

    private SubscriptionInfo.SubscriptionItem item(String id, int expireSeconds) {
        SubscriptionInfo.SubscriptionItem item = info.new SubscriptionItem();
        item.id = id;
        item.expireSeconds = expireSeconds;
        return item;
    }
}
