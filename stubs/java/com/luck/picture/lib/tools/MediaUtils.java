// Stand-in for PictureSelector's MediaUtils: tells a long image by its sides.
package com.luck.picture.lib.tools;

public class MediaUtils {
    public static boolean isLongImg(int width, int height) {
        return height > width * 3;
    }
}
