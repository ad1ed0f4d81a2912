/*
 * Models the product catalog: a section with a price ratio and two lists of product ids and names,
 * one for subscriptions and one for one-time purchases. BillingManager.queryProducts reads the
 * section's products to build its SDK queries.
 */
package model;

import protocol.BaseModel;
import h.JsonName;

import java.util.List;

public class ProductCatalog extends BaseModel<SubscriptionInfo.SubscriptionHolder> {

    /**
     * Inner, non-static class; queryProducts reaches its products field through AccountHolder's
     * catalog.
     */
    public class CatalogSection {
        @JsonName("")
        public PriceInfo priceInfo;
        @JsonName("")
        public ProductList products;
    }

    public class PriceInfo {
        @JsonName("")
        public float ratio;
    }

    public static class ProductItem {
        @JsonName("")
        public String product_id;
        @JsonName("")
        public String name;
    }

    /**
     * Either list may be null, and BillingManager skips a null list both when querying and when
     * reporting prices.
     */
    public static class ProductList {
        @JsonName("")
        public List<ProductItem> subscribeItems;
        @JsonName("")
        public List<ProductItem> iapItems;
    }


    public static class CatalogResponse {
        @JsonName("")
        public CatalogSection section = null;
        @JsonName("")
        public String label = null;
    }
}
