// Stand-in for PictureSelector's AttrsUtils under its obfuscated name: reads a boolean or colour attribute from the Context's theme.
package com.luck.picture.lib.f1;

import android.content.Context;
import android.content.res.TypedArray;

public class c_2 {
    public static boolean a(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        boolean value = array.getBoolean(0, false);
        array.recycle();
        return value;
    }

    public static int b(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        int value = array.getColor(0, 0);
        array.recycle();
        return value;
    }
}
