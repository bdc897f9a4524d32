/*
 * Builds crop options from the shared picture config and hands one source and destination pair to
 * the com.yalantis.ucrop b_2 chain. a() reads b_2.v(), takes colors either from the static b_2.c
 * style or from the config, and copies many config values into one options object. b() works from
 * a single path and c() from a list; each calls a() first, then passes Uris, the options and the
 * request code b_2.d.e to the chain. Output goes in the i_2.m directory, named by config.r when it
 * is set, or else by e_2.d("IMG_CROP_") plus a suffix taken from the mime string.
 */
package com.luck.picture.lib.z0;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.f1.c_2;
import com.luck.picture.lib.f1.e_2;
import com.luck.picture.lib.f1.f_2;
import com.luck.picture.lib.f1.i_2;
import com.luck.picture.lib.f1.l;
import com.luck.picture.lib.f1.m;
import com.luck.picture.lib.f1.n;
import com.yalantis.ucrop.b_2;

import java.io.File;
import java.util.ArrayList;

public class a_2 {

    /**
     * build UCrop.Options
     *
     * @param context Context
     * @return UCrop.Options
     */
    public static b_2.a_2 a(Context context) {
        //创建UCrop需要的参数配置
        com.luck.picture.lib.s0.b_2 config = com.luck.picture.lib.s0.b_2.v();
        if (com.luck.picture.lib.s0.b_2.a != null) {
            throw null;
        }
        boolean isFontColor = false;
        // styleColor is only ever set from the b_2.c style; without one, 0 reaches J below.
        int cropStatusColor = 0, titleBarBackgroundColor = 0, titleColor = 0, styleColor = 0;
        // Either all five color values come from b_2.c, or each is read from the config with a c_2
        // fallback; the two sources are never mixed.
        com.luck.picture.lib.d1.a_2 mCrop = com.luck.picture.lib.s0.b_2.c;
        if (mCrop != null) {
            styleColor = mCrop.e;
            isFontColor = mCrop.a;
            titleBarBackgroundColor = mCrop.b;
            cropStatusColor = mCrop.c;
            titleColor = mCrop.d;
        } else {
            isFontColor = config.I0;
            if (!isFontColor) {
                // A false I0 does not settle the flag: c_2.a with picture_statusFontColor decides
                // instead.
                isFontColor = c_2.a(context, R.attr.picture_statusFontColor);
            }
            titleBarBackgroundColor = config.N0;
            // 0 counts as unset, so N0 = 0 falls back to c_2.b with picture_crop_toolbar_bg; O0
            // and P0 below follow the same rule.
            if (titleBarBackgroundColor == 0) {
                titleBarBackgroundColor = c_2.b(context, R.attr.picture_crop_toolbar_bg);
            }
            cropStatusColor = config.O0;
            if (cropStatusColor == 0) {
                cropStatusColor = c_2.b(context, R.attr.picture_crop_status_color);
            }
            titleColor = config.P0;
            if (titleColor == 0) {
                titleColor = c_2.b(context, R.attr.picture_crop_title_color);
            }
        }
        // When config.B0 is set, that same object is filled and returned, so anything set on it
        // earlier and not overwritten here carries over, and each call writes into the config's
        // instance.
        b_2.a_2 ofOptions = config.B0;
        if (ofOptions == null) {
            ofOptions = new b_2.a_2();
        }
        ofOptions.x(isFontColor);
        ofOptions.Q(titleBarBackgroundColor);
        ofOptions.P(cropStatusColor);
        ofOptions.R(titleColor);
        ofOptions.z(config.m0);
        ofOptions.F(config.n0);
        ofOptions.E(config.o0);
        ofOptions.A(config.p0);
        ofOptions.N(config.q0);
        ofOptions.G(config.y0);
        ofOptions.O(config.r0);
        ofOptions.M(config.u0);
        ofOptions.L(config.t0);
        ofOptions.w(config.V);
        ofOptions.I(config.s0);
        ofOptions.B(config.G);
        ofOptions.K(config.r);
        ofOptions.u(config.l);
        ofOptions.J(styleColor);
        ofOptions.y(config.A0);
        ofOptions.H(config.l0);
        ofOptions.C(com.luck.picture.lib.s0.b_2.d.f);
        ofOptions.S(config.N, config.O);
        ofOptions.v(config.U);
        // if width and height equal 0 ,use default
        if (config.P > 0 && config.Q > 0) {
            // Both values must be positive: P=16 and Q=9 reach T, while P=0 or a negative Q skips
            // the call and leaves the options' own setting.
            ofOptions.T(config.P, config.Q);
        }
        return ofOptions;
    }

    /**
     * start to ucrop Activity
     *
     * @param activity Activity
     * @param srcPath  resource path
     */
    public static void b(Activity activity, String srcPath, String mimeType) {
        // When f_2.a() is true the call ends before any check or message.
        if (f_2.a()) {
            return;
        }
        if (TextUtils.isEmpty(srcPath)) {
            // A null or empty path passes the picture_not_crop_data string to n.b and stops.
            n.b(activity.getApplicationContext(), activity.getString(R.string.picture_not_crop_data));
            return;
        }
        com.luck.picture.lib.s0.b_2 config = com.luck.picture.lib.s0.b_2.v();
        boolean started = PictureMimeType.h(srcPath);
        // mimeType must be non-null; "image/jpeg" gives ".jpeg", and a value without that prefix
        // is appended unchanged.
        String suffix = mimeType.replace("image/", ".");
        File file;
        // A non-empty config.r is used as the name itself, so every crop with the same config
        // targets the same file.
        if (TextUtils.isEmpty(config.r)) {
            file = new File(i_2.m(activity.getApplicationContext()), e_2.d("IMG_CROP_") + suffix);
        } else {
            file = new File(i_2.m(activity.getApplicationContext()), config.r);
        }
        // The path is parsed as a Uri string when PictureMimeType.h accepts it or l.a() is true;
        // otherwise it is wrapped as a file path.
        Uri uri = started || l.a() ? Uri.parse(srcPath) : Uri.fromFile(new File(srcPath));

        // Options are rebuilt on each call from the current config before the chain is started
        // with h.
        b_2.a_2 options = a(activity);
        b_2.e(uri, Uri.fromFile(file))
                .l(options)
                .h(activity, com.luck.picture.lib.s0.b_2.d.e);
    }

    /**
     * start to ucrop Activity
     *
     * @param activity Activity
     * @param list     multiple data
     */
    public static void c(Activity activity, ArrayList<com.yalantis.ucrop.e.c_2> list) {
        if (f_2.a()) {
            return;
        }
        // A null or empty list gets the same message as b() and returns, so size is at least 1
        // from here on.
        if (list == null || list.size() == 0) {
            n.b(activity.getApplicationContext(), activity.getString(R.string.picture_not_crop_data));
            return;
        }
        com.luck.picture.lib.s0.b_2 config = com.luck.picture.lib.s0.b_2.v();
        b_2.a_2 options = a(activity);
        // The whole list goes to the options through D, while only one entry supplies the Uris
        // below.
        options.D(list);

        // index is 0 unless config.k is ofAll(), A0 is set and the first entry's A() has video;
        // then it is the first non-null entry whose A() has image. A() values video, video, image
        // give 2, and with no image it stays 0.
        int index = 0;
        int size = list.size();
        if (config.k == PictureMimeType.ofAll() && config.A0
                && PictureMimeType.isHasVideo(size > 0 ? list.get(0).A() : "")) {
            for (int i = 0; i < size; i++) {
                com.yalantis.ucrop.e.c_2 media = list.get(i);
                if (media != null
                        && PictureMimeType.isHasImage(media.A())) {
                    index = i;
                    break;
                }
            }
        }
        if (index < size) {
            com.yalantis.ucrop.e.c_2 media = list.get(index);
            boolean started = PictureMimeType.h(media.B());

            Uri sourceUri;
            // A non-empty t() path is always wrapped as a file; otherwise B() follows the same
            // parse-or-file rule as in b().
            if (TextUtils.isEmpty(media.t())) {
                sourceUri = started || l.a() ? Uri.parse(media.B())
                        : Uri.fromFile(new File(media.B()));
            } else {
                sourceUri = Uri.fromFile(new File(media.t()));
            }
            String suffix = media.A().replace("image/", ".");

            String outputPath;
            if (TextUtils.isEmpty(config.r)) {
                outputPath = e_2.d("IMG_CROP_") + suffix;
            } else {
                // With config.r set, a single entry or a true config.l keeps the name as it is;
                // with three entries and l false, m.d(config.r) is used.
                outputPath = (config.l || size == 1) ? config.r : m.d(config.r);
            }

            // Unlike b(), the directory comes from the activity itself and the chain ends with i
            // rather than h.
            Uri destinationUrl = Uri.fromFile(new File(i_2.m(activity), outputPath));
            b_2.e(sourceUri, destinationUrl)
                    .l(options)
                    .i(activity, com.luck.picture.lib.s0.b_2.d.e);
        }
    }
}
