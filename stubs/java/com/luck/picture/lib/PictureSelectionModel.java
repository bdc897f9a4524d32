// Stand-in for PictureSelector's selection builder: keeps the limits that shape the system pick intent and starts it (or the camera) for result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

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

    /** minimumCompressSize */
    public PictureSelectionModel k(int v) {
        return this;
    }

    /** minSelectNum */
    public PictureSelectionModel j(int v) {
        return this;
    }

    /** cropImageWideHigh */
    public PictureSelectionModel e(int width, int height) {
        return this;
    }

    /** withAspectRatio */
    public PictureSelectionModel s(int x, int y) {
        return this;
    }

    /** imageEngine: the system picker draws its own thumbnails. */
    public PictureSelectionModel f(com.luck.picture.lib.u0.b_2 engine) {
        return this;
    }

    /** maxSelectNum */
    public PictureSelectionModel h(int max) {
        maxSelect = max;
        return this;
    }

    /** maxVideoSelectNum */
    public PictureSelectionModel i(int max) {
        maxSelect = max;
        return this;
    }

    /** selectionMode: 1 single, 2 multiple */
    public PictureSelectionModel p(int mode) {
        selectionMode = mode;
        return this;
    }

    /** forResult */
    public void c(int requestCode) {
        Intent intent;
        if (camera) {
            // without EXTRA_OUTPUT the camera answers with the picture as the "data" Bitmap extra
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(chooseMode == com.luck.picture.lib.s0.a_2.q() ? "image/*"
                            : chooseMode == com.luck.picture.lib.s0.a_2.s() ? "video/*" : "*/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == 2 && maxSelect > 1);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
