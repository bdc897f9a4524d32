// Stand-in for PictureSelector's ImageViewState under its obfuscated name: the starting zoom state (unused, as the view does not zoom).
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

public class f_2 {
    public f_2(float scale, PointF center, int orientation) {
    }
}
