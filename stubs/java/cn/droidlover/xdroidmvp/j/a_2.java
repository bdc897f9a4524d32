// Stand-in for XDroidMvp's Router under its obfuscated name: builds an intent to a screen with extras and starts it.
package cn.droidlover.xdroidmvp.j;

import android.app.Activity;
import android.content.Intent;

public class a_2 {
    private final Activity from;
    private final Intent intent = new Intent();

    protected a_2(Activity from) {
        this.from = from;
    }

    /** newIntent */
    public static a_2 c(Activity from) {
        return new a_2(from);
    }

    /** to */
    public a_2 f(Class<?> to) {
        intent.setClass(from, to);
        return this;
    }

    /** putInt */
    public a_2 d(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    /** putString */
    public a_2 e(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    /** launch */
    public void b() {
        from.startActivity(intent);
    }
}
