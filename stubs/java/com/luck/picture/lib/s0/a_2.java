// Stand-in for PictureSelector's PictureMimeType under its obfuscated name: the media kinds and mime/path tests.
package com.luck.picture.lib.s0;

public final class a_2 {
    /** ofAll */
    public static int n() {
        return 0;
    }

    /** ofImage */
    public static int q() {
        return 1;
    }

    /** ofVideo */
    public static int s() {
        return 2;
    }

    /** isHasHttp / isContent: the path is a URL or a content Uri rather than a file. */
    public static boolean h(String path) {
        return path != null && (path.startsWith("http") || path.startsWith("content://"));
    }

    /** isHasImage */
    public static boolean i(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    /** isHasVideo */
    public static boolean j(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
