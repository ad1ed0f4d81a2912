package model;

import protocol.BaseModel;
import h.c_2;

import java.util.List;

public class ProductCatalog extends BaseModel<SubscriptionInfo.SubscriptionHolder> {

    public class CatalogSection {
        @c_2("")
        public PriceInfo priceInfo;
        @c_2("")
        public ProductList products;
    }

    public class PriceInfo {
        @c_2("")
        public float ratio;
    }

    public static class ProductItem {
        @c_2("")
        public String product_id;
        @c_2("")
        public String name;
    }

    public static class ProductList {
        @c_2("")
        public List<ProductItem> subscribeItems;
        @c_2("")
        public List<ProductItem> iapItems;
    }


    public static class CatalogResponse {
        @c_2("")
        public CatalogSection section = null;
        @c_2("")
        public String label = null;
    }
}
