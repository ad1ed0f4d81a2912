/*
 * Wraps a static Gson that takes each field's JSON name from JsonName, falling back to the Java
 * field name when the annotation is absent or empty. setConfig rebuilds it with an optional date
 * pattern and null serialization. Every instance shares that one Gson, so after setConfig all
 * converters read and write with the new settings.
 */
package json;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

import h.JsonName;

public class JsonConverter {
    /**
     * Built with no date pattern and without serializeNulls, so null fields are left out of output
     * until setConfig changes that.
     */
    private static Gson gson = create(null, false);

    public static void setConfig(String datePattern, boolean serializeNulls) {
        gson = create(datePattern, serializeNulls);
    }

    private static Gson create(String datePattern, boolean serializeNulls) {
        GsonBuilder builder = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
            @Override
            public String translateName(Field f) {
                JsonName name = f.getAnnotation(JsonName.class);
                // For example, @JsonName("order_id") on orderId gives "order_id", while
                // @JsonName("") or no annotation gives "orderId".
                return name == null || name.value().isEmpty() ? f.getName() : name.value();
            }
        });
        // A null or empty pattern keeps Gson's default date handling.
        if (datePattern != null && !datePattern.isEmpty()) {
            builder.setDateFormat(datePattern);
        }
        if (serializeNulls) {
            builder.serializeNulls();
        }
        return builder.create();
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
