// Stand-in for PictureSelector's long-image view: an ImageView that shows the whole bitmap (no tiling or gesture zoom here).
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SubsamplingScaleImageView extends ImageView {
    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The gesture options below tune pinch and double-tap zoom, which this view leaves out.
    public void setQuickScaleEnabled(boolean enabled) {
    }

    public void setZoomEnabled(boolean enabled) {
    }

    public void setDoubleTapZoomDuration(int millis) {
    }

    public void setMinimumScaleType(int type) {
    }

    public void setDoubleTapZoomDpi(int dpi) {
    }

    /** The state's scale and centre are for zooming, so only the image is used. */
    public void setImage(ImageSource source, ImageViewState state) {
        setScaleType(ScaleType.FIT_START);
        setImageBitmap(source.bitmap);
    }
}
