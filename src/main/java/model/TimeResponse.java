/*
 * Response body carrying a single integer time value.
 */
package model;

import protocol.BaseModel;
import h.JsonName;

public class TimeResponse extends BaseModel<TimeResponse.TimeBody> {
    public static class TimeBody {
        @JsonName("")
        public int time;
    }
}
