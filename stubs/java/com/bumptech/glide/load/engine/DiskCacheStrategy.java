// Stand-in for Glide's DiskCacheStrategy: the ALL strategy the code passes (nothing is cached here).
package com.bumptech.glide.load.engine;

public class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
