// Stand-in for PictureSelector's selection builder: keeps the limits that shape the system pick intent and starts it (or the camera) for result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;

public class PictureSelectionModel {
    private final Activity activity;
    private final int chooseMode;
    private final boolean camera;
    private int maxSelect = 9, selectionMode = 2;

    PictureSelectionModel(Activity activity, int chooseMode, boolean camera) {
        this.activity = activity;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    // The options below style or post-process the real picker's own screens (crop, compress, preview,
    // gif, camera button...), which the system picker has none of, so they only keep the chain going.
    public PictureSelectionModel a(boolean v) {
        return this;
    }

    public PictureSelectionModel b(boolean v) {
        return this;
    }

    public PictureSelectionModel d(boolean v) {
        return this;
    }

    public PictureSelectionModel g(boolean v) {
        return this;
    }

    public PictureSelectionModel l(boolean v) {
        return this;
    }

    public PictureSelectionModel m(boolean v) {
        return this;
    }

    public PictureSelectionModel n(boolean v) {
        return this;
    }

    public PictureSelectionModel o(boolean v) {
        return this;
    }

    public PictureSelectionModel q(boolean v) {
        return this;
    }

    public PictureSelectionModel r(boolean v) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int v) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int v) {
        return this;
    }

    public PictureSelectionModel cropImageWideHigh(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    /** The system picker draws its own thumbnails. */
    public PictureSelectionModel imageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelect = max;
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int max) {
        maxSelect = max;
        return this;
    }

    /** 1 single, 2 multiple */
    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            // without EXTRA_OUTPUT the camera answers with the picture as the "data" Bitmap extra
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(chooseMode == PictureMimeType.ofImage() ? "image/*"
                            : chooseMode == PictureMimeType.ofVideo() ? "video/*" : "*/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == 2 && maxSelect > 1);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
