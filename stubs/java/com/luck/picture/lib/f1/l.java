// Stand-in for PictureSelector's SdkVersionUtils under its obfuscated name: whether the system is Android Q or later.
package com.luck.picture.lib.f1;

import android.os.Build;

public class l {
    public static boolean a() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
