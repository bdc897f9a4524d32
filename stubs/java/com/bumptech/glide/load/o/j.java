// Stand-in for Glide's DiskCacheStrategy under its obfuscated name: the ALL strategy the code passes (nothing is cached here).
package com.bumptech.glide.load.o;

public class j {
    /** ALL */
    public static final j a = new j();

    private j() {
    }
}
