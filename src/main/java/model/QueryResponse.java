/*
 * Response body pairing an integer status with one subscription item.
 */
package model;

import protocol.BaseModel;
import h.JsonName;

public class QueryResponse extends BaseModel<QueryResponse.QueryBody> {
    public static class QueryBody {
        @JsonName("")
        public int status;
        @JsonName("")
        public SubscriptionInfo.SubscriptionItem item;
    }
}
