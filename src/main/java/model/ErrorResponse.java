package model;

import protocol.BaseModel;
import h.c_2;

public class ErrorResponse extends BaseModel<ErrorResponse.ErrorBody> {
    public static class ErrorBody {
        @c_2("")
        public String message;
    }
}
