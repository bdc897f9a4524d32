// Stand-in for PictureSelector's window animation style: the crop screen's enter (e) and exit (f) animations, 0 for the default.
package com.luck.picture.lib.d1;

public class WindowAnimationStyle {
    public int e, f;
}
