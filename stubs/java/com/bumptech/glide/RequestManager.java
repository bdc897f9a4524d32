// Stand-in for Glide's RequestManager: starts image requests for one Context.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** load */
    public RequestBuilder<Drawable> u(String model) {
        return new RequestBuilder<Drawable>(context).B0(model);
    }

    /** asBitmap */
    public RequestBuilder<Bitmap> g() {
        return new RequestBuilder<>(context);
    }

    /** asGif: the first frame is shown. */
    public RequestBuilder<Bitmap> o() {
        return new RequestBuilder<>(context);
    }
}
