package model;

import protocol.BaseModel;
import h.c_2;

public class QueryResponse extends BaseModel<QueryResponse.QueryBody> {
    public static class QueryBody {
        @c_2("")
        public int status;
        @c_2("")
        public SubscriptionInfo.SubscriptionItem item;
    }
}
