/*
 * Purchase envelope carrying a product id, a token and a package name; the constructor creates the
 * body, and the tests expect its fields serialized in declared order.
 */
package request;

import protocol.BaseModel;
import h.JsonName;

public class PurchaseNotify extends BaseModel<PurchaseNotify.NotifyBody> {
    public static class NotifyBody {
        @JsonName("")
        public String productId;
        @JsonName("")
        public String purchaseToken;
        @JsonName("")
        public String packageName;
    }

    public PurchaseNotify() {
        data = new NotifyBody();
    }
}
