// Stand-in for PictureSelector's DoubleUtils under its obfuscated name: tells a second tap within 800 ms.
package com.luck.picture.lib.f1;

import android.os.SystemClock;

public class f_2 {
    private static long last;

    /** isFastDoubleClick */
    public static boolean a() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - last < 800;
        last = now;
        return fast;
    }
}
