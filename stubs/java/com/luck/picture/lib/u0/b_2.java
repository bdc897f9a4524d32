// Stand-in for PictureSelector's ImageEngine under its obfuscated name: the image-loading hooks an app supplies.
package com.luck.picture.lib.u0;

import android.content.Context;
import android.widget.ImageView;

public interface b_2 {
    /** loadImage */
    void a(Context context, String url, ImageView imageView);

    /** loadImage into the preview, long images into the subsampling view */
    void b(Context context, String url, ImageView imageView, com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView longImageView,
           com.luck.picture.lib.y0.e_2 callback);

    /** loadAsGifImage */
    void c(Context context, String url, ImageView imageView);

    /** loadGridImage */
    void d(Context context, String url, ImageView imageView);

    /** loadFolderImage */
    void e(Context context, String url, ImageView imageView);
}
