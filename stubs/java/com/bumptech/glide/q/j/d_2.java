// Stand-in for Glide's ImageViewTarget under its obfuscated name: shows the start and failure drawables and hands the loaded resource to s().
package com.bumptech.glide.q.j;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class d_2<Z> {
    protected final ImageView view;

    public d_2(ImageView view) {
        this.view = view;
    }

    /** onLoadStarted */
    public void f(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    /** onLoadFailed */
    public void h(Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }

    /** Called by the request builder with the loaded resource. */
    public void onResourceReady(Z resource) {
        s(resource);
    }

    /** setResource */
    protected abstract void s(Z resource);
}
