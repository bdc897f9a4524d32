// Stand-in for Gson under its obfuscated name: hands JSON to a real Gson whose field names honour c.d.b.v.SerializedName.
package c.d.b;

import c.d.b.v.SerializedName;

import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class e_2 {
    private static final com.google.gson.Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                SerializedName name = field.getAnnotation(SerializedName.class);
                return name == null ? field.getName() : name.value();
            })
            .create();

    /** toJson */
    public String r(Object src) {
        return GSON.toJson(src);
    }

    /** fromJson(String, Type) */
    public <T> T j(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /** fromJson(String, Class) */
    public <T> T i(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
