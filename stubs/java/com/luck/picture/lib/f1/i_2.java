// Stand-in for PictureSelector's PictureFileUtils under its obfuscated name: the directory crop results go to.
package com.luck.picture.lib.f1;

import android.content.Context;

public class i_2 {
    /** getDiskCacheDir */
    public static String m(Context context) {
        return context.getCacheDir().getPath();
    }
}
