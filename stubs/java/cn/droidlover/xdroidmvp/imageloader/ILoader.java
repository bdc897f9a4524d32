// Stand-in for XDroidMvp's ILoader: hands each image to Glide, rounding the bitmap for circle and corner loads.
package cn.droidlover.xdroidmvp.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Each method here ignores its options argument, so no loading or error image and no scale type is
 * applied. XDroidMvp's Glide loader applies the ones its Options carry.
 */
public class ILoader {
    public void loadCirclePic(String url, ImageView target, Object options) {
        rounded(url, target, -1);
    }

    public void loadPicWithCorner(String url, ImageView target, int radiusPx, Object options) {
        rounded(url, target, radiusPx);
    }

    public void loadNet(ImageView target, String url, Object options) {
        Glide.with(target.getContext()).load(url).into(target);
    }

    /** Loads the bitmap and shows it with rounded corners; a negative radius makes it round. */
    private void rounded(String url, ImageView target, int radius) {
        Glide.with(target.getContext()).asBitmap().load(url).into(new BitmapImageViewTarget(target) {
            @Override
            protected void setResource(Bitmap bitmap) {
                Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                float r = radius < 0 ? Math.min(out.getWidth(), out.getHeight()) / 2f : radius;
                new Canvas(out).drawRoundRect(new RectF(0, 0, out.getWidth(), out.getHeight()), r, r, paint);
                target.setImageBitmap(out);
            }
        });
    }
}
