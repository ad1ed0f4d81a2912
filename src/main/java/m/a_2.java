package m;

import com.google.gson.reflect.TypeToken;

public class a_2<T> extends TypeToken<T> {
}
