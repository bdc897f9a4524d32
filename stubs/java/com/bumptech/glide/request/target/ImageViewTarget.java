// Stand-in for Glide's ImageViewTarget: shows the start and failure drawables and hands the loaded resource to setResource().
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageViewTarget<Z> {
    protected final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public void onLoadStarted(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    public void onLoadFailed(Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }

    /** Called by the request builder with the loaded resource. */
    public void onResourceReady(Z resource) {
        setResource(resource);
    }

    protected abstract void setResource(Z resource);
}
