// Stand-in for PictureSelector's LocalMedia under its obfuscated name: one picked file, its kind and duration; every path getter gives the readable file.
package com.luck.picture.lib.v0;

public class a_2 {
    private final String path;
    private final int kind;

    public a_2(String path, int kind) {
        this.path = path;
        this.kind = kind;
    }

    /** getChooseModel: s0.a_2.q() for images, s() for videos */
    public int v() {
        return kind;
    }

    /** isCut */
    public boolean K() {
        return false;
    }

    /** isCompressed */
    public boolean J() {
        return false;
    }

    /** getCompressPath */
    public String w() {
        return path;
    }

    /** getPath */
    public String E() {
        return path;
    }

    /** getCutPath */
    public String x() {
        return path;
    }

    /** getDuration in ms */
    public long y() {
        if (kind != com.luck.picture.lib.s0.a_2.s()) {
            return 0;
        }
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
