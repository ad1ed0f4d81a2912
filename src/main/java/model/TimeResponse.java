package model;

import protocol.BaseModel;
import h.c_2;

public class TimeResponse extends BaseModel<TimeResponse.TimeBody> {
    public static class TimeBody {
        @c_2("")
        public int time;
    }
}
