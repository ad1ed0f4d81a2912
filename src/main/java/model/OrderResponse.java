package model;

import protocol.BaseModel;
import h.c_2;

public class OrderResponse extends BaseModel<OrderResponse.OrderItem> {
    public static class OrderItem {
        @c_2("")
        public String uid;
        @c_2("")
        public String token;
        @c_2("")
        public int state;
        @c_2("")
        public int flags;
        @c_2("")
        public int retryCount;
        @c_2("")
        public String sku;
        @c_2("")
        public String category;
        @c_2("")
        public String tag;
        @c_2("")
        public String region;
        @c_2("")
        public int quantity;
        @c_2("")
        public String currency;
        @c_2("")
        public int startTime;
        @c_2("")
        public int endTime;
        @c_2("")
        public PackageInfo2 packageInfo;
        @c_2("")
        public ExtraInfo extra;
        @c_2("")
        public Object payloadA;
        @c_2("")
        public Object payloadB;
        @c_2("")
        public Object payloadC;
        @c_2("")
        public ProductCatalog.CatalogSection section;
        @c_2("")
        public int rank;
        @c_2("")
        public boolean active;
        @c_2("")
        public String logo;
        @c_2("")
        public String itemDescription;
        @c_2("")
        public String imageUrl;
        @c_2("")
        public SubscriptionInfo.SubscriptionState subscription = null;
    }

    public static class ExtraInfo {
        @c_2("")
        public String type;
        @c_2("")
        public int width;
        @c_2("")
        public int height;
        @c_2("")
        public String label;
    }

    public static class PackageInfo2 {
        @c_2("")
        public boolean enabled;
        @c_2("")
        public boolean forced;
        @c_2("")
        public boolean silent;
        @c_2("")
        public String url;
        @c_2("")
        public String md5;
        @c_2("")
        public String displayName;
        @c_2("")
        public String description;
        @c_2("")
        public String channel;
    }
}
