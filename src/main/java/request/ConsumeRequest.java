/*
 * Consume request envelope; the constructor creates data, so callers can set data.orderId at once.
 */
package request;

import protocol.BaseModel;
import h.JsonName;

public class ConsumeRequest extends BaseModel<ConsumeRequest.ConsumeBody> {
    public static class ConsumeBody {
        @JsonName("")
        public String orderId;
    }

    public ConsumeRequest() {
        data = new ConsumeBody();
    }
}
