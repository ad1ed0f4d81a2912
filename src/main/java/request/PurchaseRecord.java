package request;

import protocol.BaseModel;
import h.c_2;

public class PurchaseRecord extends BaseModel<PurchaseRecord.RecordBody> {
    public static class RecordBody {
        @c_2("")
        public String orderId;
        @c_2("")
        public String packageName;
        @c_2("")
        public String purchaseToken;
        @c_2("")
        public String signature;
    }

    public PurchaseRecord() {
        data = new RecordBody();
    }
}
