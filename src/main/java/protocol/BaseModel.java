package protocol;

import h.c_2;

public class BaseModel<T> {
    @c_2("")
    public T data;
}
