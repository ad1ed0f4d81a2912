/*
 * Response model whose body carries a single message string.
 */
package model;

import protocol.BaseModel;
import h.JsonName;

public class ErrorResponse extends BaseModel<ErrorResponse.ErrorBody> {
    public static class ErrorBody {
        @JsonName("")
        public String message;
    }
}
