package request;

import protocol.BaseModel;
import h.c_2;

public class PurchaseNotify extends BaseModel<PurchaseNotify.NotifyBody> {
    public static class NotifyBody {
        @c_2("")
        public String productId;
        @c_2("")
        public String purchaseToken;
        @c_2("")
        public String packageName;
    }

    public PurchaseNotify() {
        data = new NotifyBody();
    }
}
