// Stand-in for XDroidMvp's SharedPref under its real name: the same preference store, under the real member names.
package cn.droidlover.xdroidmvp.cache;

import android.content.Context;

public class SharedPref extends cn.droidlover.xdroidmvp.c.a_2 {
    private SharedPref(Context context) {
        super(context);
    }

    public static SharedPref getInstance(Context context) {
        return new SharedPref(context);
    }

    public String getString(String key, String defValue) {
        return f(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return d(key, defValue);
    }

    public void putInt(String key, int value) {
        h(key, value);
    }

    public void putString(String key, String value) {
        j(key, value);
    }
}
