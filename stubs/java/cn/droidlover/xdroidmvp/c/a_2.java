// Stand-in for XDroidMvp's SharedPref under its obfuscated name: keeps strings, ints, booleans and objects (as Gson JSON with their class) in the app's SharedPreferences.
package cn.droidlover.xdroidmvp.c;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class a_2 {
    private static final Gson GSON = new Gson();
    private final SharedPreferences prefs;

    protected a_2(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("xdroidmvp_pref", Context.MODE_PRIVATE);
    }

    /** getInstance */
    public static a_2 c(Context context) {
        return new a_2(context);
    }

    public boolean b(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int d(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    /** The object stored under key, or null. */
    public Object e(String key) {
        String stored = prefs.getString(key, null);
        if (stored == null) {
            return null;
        }
        int split = stored.indexOf('\n');
        try {
            return GSON.fromJson(stored.substring(split + 1), Class.forName(stored.substring(0, split)));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public String f(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void g(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void h(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /** Stores an object; null clears the key. */
    public void i(String key, Object value) {
        j(key, value == null ? null : value.getClass().getName() + "\n" + GSON.toJson(value));
    }

    /** Stores a string; null clears the key. */
    public void j(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
