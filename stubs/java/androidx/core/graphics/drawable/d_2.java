// Stand-in for AndroidX RoundedBitmapDrawableFactory under its obfuscated name: wraps a bitmap in a rounded drawable.
package androidx.core.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;

public final class d_2 {
    /** create */
    public static c_2 a(Resources res, Bitmap bitmap) {
        return new c_2(res, bitmap);
    }
}
