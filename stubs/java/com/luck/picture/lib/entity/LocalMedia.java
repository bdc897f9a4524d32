// Stand-in for PictureSelector's LocalMedia: one picked file, its kind and duration; every path getter gives the readable file.
package com.luck.picture.lib.entity;

import com.luck.picture.lib.config.PictureMimeType;

public class LocalMedia {
    private final String path;
    private final int kind;

    public LocalMedia(String path, int kind) {
        this.path = path;
        this.kind = kind;
    }

    /** S0.a_2.q() for images, s() for videos */
    public int getChooseModel() {
        return kind;
    }

    public boolean isCut() {
        return false;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }

    /** getDuration in ms */
    public long getDuration() {
        if (kind != PictureMimeType.ofVideo()) {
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
