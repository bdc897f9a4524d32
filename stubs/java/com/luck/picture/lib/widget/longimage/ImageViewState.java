// Stand-in for PictureSelector's ImageViewState: the starting zoom state (unused, as the view does not zoom).
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

public class ImageViewState {
    public ImageViewState(float scale, PointF center, int orientation) {
    }
}
