/*
 * Lazily created singleton holding the last catalog response passed to setCatalog, or null before
 * any; BillingManagerTest fills it before login to drive the product query.
 */
package store;

import model.ProductCatalog;

public class AccountHolder {
    private static AccountHolder instance;
    private ProductCatalog.CatalogResponse catalog;

    public static AccountHolder getInstance() {
        if (instance == null) {
            instance = new AccountHolder();
        }
        return instance;
    }

    public ProductCatalog.CatalogResponse getCatalog() {
        return catalog;
    }

    public void setCatalog(ProductCatalog.CatalogResponse catalog) {
        this.catalog = catalog;
    }
}
