// Stand-in for Glide's RequestBuilder: fetches the model (http(s) via OkHttp, honouring api.server, or a local file or Uri) on a background thread, decodes it with BitmapFactory, sizes it and sets it on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;

import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit2.Retrofit;

public class RequestBuilder<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;
    private String model;
    private int width, height, placeholder;
    private float multiplier = 1f;
    private boolean centerCrop;

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder<T> load(String model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RequestBuilder<T> centerCrop() {
        centerCrop = true;
        return this;
    }

    public RequestBuilder<T> sizeMultiplier(float multiplier) {
        this.multiplier = multiplier;
        return this;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        placeholder = options.placeholder;
        return this;
    }

    /** Nothing is cached here. */
    public RequestBuilder<T> diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public void into(ImageView view) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        if (centerCrop) {
            // Glide applies the crop to the bitmap and leaves the view's scale type as it is,
            // while this stub also sets CENTER_CROP on the view.
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Unlike Glide, a new request does not cancel an earlier one on the same view, so
        // whichever finishes last sets the image.
        load(bitmap -> {
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
        });
    }

    /** into(target) */
    @SuppressWarnings("unchecked")
    public void into(ImageViewTarget<T> target) {
        target.onLoadStarted(placeholder == 0 ? null : context.getResources().getDrawable(placeholder, context.getTheme()));
        load(bitmap -> {
            if (bitmap != null) {
                target.onResourceReady((T) bitmap);
            } else {
                target.onLoadFailed(null);
            }
        });
    }

    private void load(java.util.function.Consumer<Bitmap> done) {
        Schedulers.io().scheduleDirect(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = decode();
            } catch (IOException | RuntimeException ignored) {
                // a failed load leaves the placeholder in place
            }
            Bitmap result = bitmap;
            MAIN.post(() -> done.accept(result));
        });
    }

    private Bitmap decode() throws IOException {
        if (model == null || model.isEmpty()) {
            return null;
        }
        Bitmap bitmap;
        if (model.startsWith("http://") || model.startsWith("https://")) {
            try (Response response = CLIENT.newCall(new Request.Builder().url(Retrofit.serverUrl(HttpUrl.get(model))).build()).execute()) {
                byte[] bytes = response.body().bytes();
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
        } else {
            try (InputStream in = model.contains("://") ? context.getContentResolver().openInputStream(Uri.parse(model))
                    : new FileInputStream(model)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        }
        // Without override the bitmap keeps its full decoded size, whereas Glide sizes it to the
        // target view.
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        int w = Math.max(1, Math.round(width * multiplier)), h = Math.max(1, Math.round(height * multiplier));
        float scale = centerCrop ? Math.max(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight())
                : Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        if (centerCrop) {
            int cw = Math.min(bitmap.getWidth(), Math.round(w / scale)), ch = Math.min(bitmap.getHeight(), Math.round(h / scale));
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cw) / 2, (bitmap.getHeight() - ch) / 2, cw, ch);
            return Bitmap.createScaledBitmap(bitmap, w, h, true);
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
