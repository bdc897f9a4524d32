package com.qd.gre.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.qd.gre.R;

/**
 * Glide-backed image loader.
 */
public class ImageLoader implements com.luck.picture.lib.u0.b_2 {

    private static ImageLoader instance;

    private ImageLoader() {

    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                // The second check inside the lock stops a thread that waited on the lock from
                // replacing an instance already made.
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void a(Context context, String url, ImageView imageView) {
        com.bumptech.glide.c_2.u(context)
                .u(url)
                .y0(imageView);
    }

    @Override
    public void b(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView, final com.luck.picture.lib.y0.e_2 listener) {
        com.bumptech.glide.c_2.u(context)
                .g()
                .B0(url)
                .v0(new com.bumptech.glide.q.j.d_2<Bitmap>(imageView) {
                    @Override
                    public void f(Drawable placeholder) {
                        super.f(placeholder);
                        // The load start shows the loading state (a()); a failure and the loaded
                        // bitmap both hide it (b()).
                        if (listener != null) {
                            listener.a();
                        }
                    }

                    @Override
                    public void h(Drawable errorDrawable) {
                        super.h(errorDrawable);
                        if (listener != null) {
                            listener.b();
                        }
                    }

                    @Override
                    protected void s(Bitmap resource) {
                        if (listener != null) {
                            listener.b();
                        }
                        if (resource != null) {
                            // Exactly one of the two views ends up visible, chosen by h_2.r from
                            // the bitmap's width and height.
                            boolean eqLongImage = com.luck.picture.lib.f1.h_2.r(resource.getWidth(), resource.getHeight());
                            longImageView.setVisibility(eqLongImage ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImage ? View.GONE : View.VISIBLE);
                            if (eqLongImage) {
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView.D0(com.luck.picture.lib.widget.longimage.e_2.b(resource),
                                        new com.luck.picture.lib.widget.longimage.f_2(0, new PointF(0, 0), 0));
                            } else {
                                imageView.setImageBitmap(resource);
                            }
                        }
                    }
                });
    }

    @Override
    public void c(Context context, String url, ImageView imageView) {
        com.bumptech.glide.c_2.u(context)
                .o()
                .B0(url)
                .y0(imageView);
    }

    @Override
    public void d(Context context, String url, ImageView imageView) {
        com.bumptech.glide.c_2.u(context)
                .u(url)
                .X(200, 200)
                .c()
                .a(new com.bumptech.glide.q.f_2().Y(R.drawable.ps_image_placeholder))
                .y0(imageView);
    }

    @Override
    public void e(Context context, String url, ImageView imageView) {
        com.bumptech.glide.c_2.u(context)
                .g()
                .B0(url)
                .X(180, 180)
                .c()
                .g0(0.5f)
                .a(new com.bumptech.glide.q.f_2().Y(R.drawable.ps_image_placeholder))
                .v0(new com.bumptech.glide.q.j.b_2(imageView) {
                    @Override
                    protected void s(Bitmap resource) {
                        androidx.core.graphics.drawable.c_2 drawable =
                                androidx.core.graphics.drawable.d_2.a(context.getResources(), resource);
                        drawable.e(8);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }
}
