// Stand-in for PictureSelector's MediaUtils under its obfuscated name: tells a long image by its sides.
package com.luck.picture.lib.f1;

public class h_2 {
    /** isLongImg */
    public static boolean r(int width, int height) {
        return height > width * 3;
    }
}
