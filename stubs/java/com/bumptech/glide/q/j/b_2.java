// Stand-in for Glide's BitmapImageViewTarget under its obfuscated name: sets the loaded bitmap on the ImageView.
package com.bumptech.glide.q.j;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class b_2 extends d_2<Bitmap> {
    public b_2(ImageView view) {
        super(view);
    }

    @Override
    protected void s(Bitmap resource) {
        view.setImageBitmap(resource);
    }
}
