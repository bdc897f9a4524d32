// Stand-in for PictureSelector's DateUtils under its obfuscated name: a time-stamped file name.
package com.luck.picture.lib.f1;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class e_2 {
    public static String d(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
    }
}
