// Stand-in for PictureSelector's ImageEngine: the image-loading hooks an app supplies.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.listener.OnImageCompleteCallback;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    /** Into the preview; long images into the subsampling view. */
    void loadImage(Context context, String url, ImageView imageView, com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView longImageView,
           OnImageCompleteCallback callback);

    void loadAsGifImage(Context context, String url, ImageView imageView);

    void loadGridImage(Context context, String url, ImageView imageView);

    void loadFolderImage(Context context, String url, ImageView imageView);
}
