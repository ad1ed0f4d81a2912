/*
 * Response model describing one order. OrderItem holds identity, state, pricing, timing and
 * display fields, plus nested PackageInfo2 and ExtraInfo objects, a catalog section from
 * ProductCatalog and a subscription state from SubscriptionInfo. Each field's JSON key comes from
 * its JsonName annotation.
 */
package model;

import protocol.BaseModel;
import h.JsonName;

public class OrderResponse extends BaseModel<OrderResponse.OrderItem> {
    public static class OrderItem {
        @JsonName("")
        public String uid;
        @JsonName("")
        public String token;
        @JsonName("")
        public int state;
        @JsonName("")
        public int flags;
        @JsonName("")
        public int retryCount;
        @JsonName("")
        public String sku;
        @JsonName("")
        public String category;
        @JsonName("")
        public String tag;
        @JsonName("")
        public String region;
        @JsonName("")
        public int quantity;
        @JsonName("")
        public String currency;
        @JsonName("")
        public int startTime;
        @JsonName("")
        public int endTime;
        @JsonName("")
        public PackageInfo2 packageInfo;
        @JsonName("")
        public ExtraInfo extra;
        /**
         * These three payload fields are typed Object, so their contents take whatever form the
         * deserializer builds.
         */
        @JsonName("")
        public Object payloadA;
        @JsonName("")
        public Object payloadB;
        @JsonName("")
        public Object payloadC;
        /**
         * Reuses ProductCatalog's section type, so an order can carry the same price and product
         * lists as the catalog.
         */
        @JsonName("")
        public ProductCatalog.CatalogSection section;
        @JsonName("")
        public int rank;
        @JsonName("")
        public boolean active;
        @JsonName("")
        public String logo;
        @JsonName("")
        public String itemDescription;
        @JsonName("")
        public String imageUrl;
        /**
         * Starts as null and stays null when the response has no subscription state.
         */
        @JsonName("")
        public SubscriptionInfo.SubscriptionState subscription = null;
    }

    public static class ExtraInfo {
        @JsonName("")
        public String type;
        @JsonName("")
        public int width;
        @JsonName("")
        public int height;
        @JsonName("")
        public String label;
    }

    public static class PackageInfo2 {
        @JsonName("")
        public boolean enabled;
        @JsonName("")
        public boolean forced;
        @JsonName("")
        public boolean silent;
        @JsonName("")
        public String url;
        @JsonName("")
        public String md5;
        @JsonName("")
        public String displayName;
        @JsonName("")
        public String description;
        @JsonName("")
        public String channel;
    }
}
