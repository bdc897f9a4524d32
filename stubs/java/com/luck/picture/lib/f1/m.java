// Stand-in for PictureSelector's StringUtils under its obfuscated name: makes a file name unique by a time stamp before its extension.
package com.luck.picture.lib.f1;

public class m {
    /** rename */
    public static String d(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String stamp = "_" + System.currentTimeMillis();
        return dot < 0 ? fileName + stamp : fileName.substring(0, dot) + stamp + fileName.substring(dot);
    }
}
