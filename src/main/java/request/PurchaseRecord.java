/*
 * Envelope for an order id, package name, purchase token and signature; the constructor creates
 * the body so fields can be assigned at once, and the empty JsonName values keep the Java names as
 * keys.
 */
package request;

import protocol.BaseModel;
import h.JsonName;

public class PurchaseRecord extends BaseModel<PurchaseRecord.RecordBody> {
    public static class RecordBody {
        @JsonName("")
        public String orderId;
        @JsonName("")
        public String packageName;
        @JsonName("")
        public String purchaseToken;
        @JsonName("")
        public String signature;
    }

    public PurchaseRecord() {
        data = new RecordBody();
    }
}
