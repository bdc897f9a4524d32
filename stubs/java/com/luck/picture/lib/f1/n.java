// Stand-in for PictureSelector's ToastUtils under its obfuscated name: shows a short toast.
package com.luck.picture.lib.f1;

import android.content.Context;
import android.widget.Toast;

public class n {
    public static void b(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
