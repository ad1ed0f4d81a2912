package request;

import protocol.BaseModel;
import h.c_2;

public class ConsumeRequest extends BaseModel<ConsumeRequest.ConsumeBody> {
    public static class ConsumeBody {
        @c_2("")
        public String orderId;
    }

    public ConsumeRequest() {
        data = new ConsumeBody();
    }
}
