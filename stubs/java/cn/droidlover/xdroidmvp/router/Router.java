// Stand-in for XDroidMvp's Router under its real name: the same intent builder, under the real member names.
package cn.droidlover.xdroidmvp.router;

import android.app.Activity;

import cn.droidlover.xdroidmvp.j.a_2;

public class Router extends a_2 {
    private Router(Activity from) {
        super(from);
    }

    public static Router newIntent(Activity from) {
        return new Router(from);
    }

    public Router to(Class<?> to) {
        f(to);
        return this;
    }

    public Router putInt(String key, int value) {
        d(key, value);
        return this;
    }

    public Router putString(String key, String value) {
        e(key, value);
        return this;
    }

    public void launch() {
        b();
    }
}
