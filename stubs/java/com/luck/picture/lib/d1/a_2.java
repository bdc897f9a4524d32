// Stand-in for PictureSelector's PictureCropParameterStyle under its obfuscated name: the crop bar's font flag and colours.
package com.luck.picture.lib.d1;

public class a_2 {
    public boolean a;
    public int b, c, d, e;
}
