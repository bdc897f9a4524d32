// Stand-in for PictureSelector's entry point under its obfuscated name: opens the system gallery or camera for result and reads the picked files back from the answer.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class l0 {
    /** The app Context kept to resolve content Uris and to hold copies. */
    private static Context appContext;
    private final Activity activity;

    private l0(Activity activity) {
        this.activity = activity;
    }

    /** create */
    public static l0 a(Activity activity) {
        appContext = activity.getApplicationContext();
        return new l0(activity);
    }

    /** openGallery */
    public PictureSelectionModel i(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, false);
    }

    /** openCamera */
    public PictureSelectionModel h(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, true);
    }

    /** externalPictureVideo: hands the video to the system viewer. */
    public void c(String path) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri(path), "video/*"));
    }

    /** externalPicturePreview: hands the image at position to the system viewer. */
    public void b(int position, List<com.luck.picture.lib.v0.a_2> list, int anim) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri(list.get(position).E()), "image/*"));
    }

    private static Uri uri(String path) {
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }

    /** obtainMultipleResult: the picked media in order (the clip items, else the data Uri, else the camera's picture). */
    public static List<com.luck.picture.lib.v0.a_2> f(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (uris.isEmpty() && data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<com.luck.picture.lib.v0.a_2> media = new ArrayList<>();
        Bitmap photo = uris.isEmpty() && data != null ? data.getParcelableExtra("data") : null;
        if (photo != null) {
            try {
                File file = File.createTempFile("camera_", ".jpg", appContext.getCacheDir());
                try (OutputStream out = new FileOutputStream(file)) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
                media.add(new com.luck.picture.lib.v0.a_2(file.getPath(), com.luck.picture.lib.s0.a_2.q()));
            } catch (IOException e) {
                // the picture could not be kept, so nothing was taken
            }
        }
        for (Uri uri : uris) {
            try {
                String mime = mimeType(uri);
                media.add(new com.luck.picture.lib.v0.a_2(readablePath(uri, mime),
                        com.luck.picture.lib.s0.a_2.j(mime) ? com.luck.picture.lib.s0.a_2.s() : com.luck.picture.lib.s0.a_2.q()));
            } catch (IOException e) {
                // an unreadable item is left out, as the picker would not offer it
            }
        }
        return media;
    }

    private static String mimeType(Uri uri) {
        String mime = "content".equals(uri.getScheme()) ? appContext.getContentResolver().getType(uri) : null;
        return mime != null ? mime : MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
    }

    /** A file Uri or bare path is used as it is; content is copied into a cache file. */
    private static String readablePath(Uri uri, String mime) throws IOException {
        if (!"content".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        File file = File.createTempFile("picked_", ext == null ? "" : "." + ext, appContext.getCacheDir());
        try (InputStream in = appContext.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }
}
