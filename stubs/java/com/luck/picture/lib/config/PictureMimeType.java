// Stand-in for PictureSelector's PictureMimeType: the media kinds and mime/path tests.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** isHasHttp / isContent: the path is a URL or a content Uri rather than a file. */
    public static boolean h(String path) {
        return path != null && (path.startsWith("http") || path.startsWith("content://"));
    }

    public static boolean isHasImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isHasVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
