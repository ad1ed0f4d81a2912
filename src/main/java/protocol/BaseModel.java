/*
 * Generic envelope whose payload sits in data; the empty JsonName keeps the JSON key "data".
 */
package protocol;

import h.JsonName;

public class BaseModel<T> {
    @JsonName("")
    public T data;
}
