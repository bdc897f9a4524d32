// Stand-in for uCrop's entry point under its obfuscated name: hands the image to the system crop intent for result (the crop screen itself is not rebuilt).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

public class b_2 {
    private final Intent intent;

    private b_2(Uri source, Uri destination) {
        intent = new Intent("com.android.camera.action.CROP").setDataAndType(source, "image/*")
                .putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    /** of */
    public static b_2 e(Uri source, Uri destination) {
        return new b_2(source, destination);
    }

    /** withOptions */
    public b_2 l(a_2 options) {
        intent.putExtras(options.extras);
        return this;
    }

    /** start: one image */
    public void h(Activity activity, int enterAnimation) {
        activity.startActivityForResult(intent, 69);
        activity.overridePendingTransition(enterAnimation, 0);
    }

    /** start: the first of several images */
    public void i(Activity activity, int enterAnimation) {
        activity.startActivityForResult(intent, 609);
        activity.overridePendingTransition(enterAnimation, 0);
    }

    /** UCrop.Options: the aspect ratio and result size travel as the system crop extras; the rest style uCrop's own screen. */
    public static class a_2 {
        final Bundle extras = new Bundle();

        public void x(boolean v) {
        }

        public void Q(int v) {
        }

        public void P(int v) {
        }

        public void R(int v) {
        }

        public void z(boolean v) {
        }

        public void F(int v) {
        }

        public void E(int v) {
        }

        public void A(int v) {
        }

        public void N(boolean v) {
        }

        public void G(boolean v) {
        }

        public void O(boolean v) {
        }

        public void M(boolean v) {
        }

        public void L(boolean v) {
        }

        public void w(boolean v) {
        }

        public void I(boolean v) {
        }

        public void B(int v) {
        }

        public void K(String v) {
        }

        public void u(boolean v) {
        }

        public void J(int v) {
        }

        public void y(boolean v) {
        }

        public void H(boolean v) {
        }

        public void C(int v) {
        }

        public void v(boolean v) {
        }

        public void D(java.util.ArrayList<com.yalantis.ucrop.e.c_2> list) {
        }

        /** withAspectRatio */
        public void S(float x, float y) {
            extras.putInt("aspectX", Math.round(x));
            extras.putInt("aspectY", Math.round(y));
        }

        /** withMaxResultSize */
        public void T(int width, int height) {
            extras.putInt("outputX", width);
            extras.putInt("outputY", height);
        }
    }
}
