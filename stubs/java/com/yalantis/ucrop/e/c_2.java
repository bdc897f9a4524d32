// Stand-in for uCrop's CutInfo under its obfuscated name: one image to crop, its mime type and its Android-Q copy.
package com.yalantis.ucrop.e;

public class c_2 {
    private final String path, mimeType, androidQPath;

    public c_2(String path, String mimeType, String androidQPath) {
        this.path = path;
        this.mimeType = mimeType;
        this.androidQPath = androidQPath;
    }

    public String A() {
        return mimeType;
    }

    public String B() {
        return path;
    }

    public String t() {
        return androidQPath;
    }
}
