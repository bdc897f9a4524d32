// Stand-in for Gson under its obfuscated name: hands JSON to a real Gson.
package c.d.b;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class e_2 {
    private static final Gson GSON = new Gson();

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
