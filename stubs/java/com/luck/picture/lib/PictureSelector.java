// Stand-in for PictureSelector's entry point: opens the system gallery or camera for result and reads the picked files back from the answer.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    /** The app Context kept to resolve content Uris and to hold copies. */
    private static Context appContext;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, false);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode, true);
    }

    /** Hands the video to the system viewer. */
    public void externalPictureVideo(String path) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri(path), "video/*"));
    }

    /** Hands the image at position to the system viewer. */
    public void externalPicturePreview(int position, List<LocalMedia> list, int anim) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri(list.get(position).getPath()), "image/*"));
    }

    private static Uri uri(String path) {
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }

    /** The picked media in order (the clip items, else the data Uri, else the camera's picture). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (uris.isEmpty() && data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> media = new ArrayList<>();
        Bitmap photo = uris.isEmpty() && data != null ? data.getParcelableExtra("data") : null;
        if (photo != null) {
            try {
                File file = File.createTempFile("camera_", ".jpg", appContext.getCacheDir());
                try (OutputStream out = new FileOutputStream(file)) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
                }
                media.add(new LocalMedia(file.getPath(), PictureMimeType.ofImage()));
            } catch (IOException e) {
                // the picture could not be kept, so nothing was taken
            }
        }
        for (Uri uri : uris) {
            try {
                String mime = mimeType(uri);
                media.add(new LocalMedia(readablePath(uri, mime),
                        PictureMimeType.isHasVideo(mime) ? PictureMimeType.ofVideo() : PictureMimeType.ofImage()));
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
