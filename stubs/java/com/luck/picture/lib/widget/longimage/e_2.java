// Stand-in for PictureSelector's ImageSource under its obfuscated name: a bitmap to show in the long-image view.
package com.luck.picture.lib.widget.longimage;

import android.graphics.Bitmap;

public class e_2 {
    final Bitmap bitmap;

    private e_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** bitmap */
    public static e_2 b(Bitmap bitmap) {
        return new e_2(bitmap);
    }
}
