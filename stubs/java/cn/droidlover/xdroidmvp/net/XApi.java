// Stand-in for XDroidMvp's XApi: the same as i.h_2, with the transformers under their real names.
package cn.droidlover.xdroidmvp.net;

import cn.droidlover.xdroidmvp.i.c_2;
import cn.droidlover.xdroidmvp.i.h_2;

public class XApi extends h_2 {
    public static <T extends c_2> d.b.h_2<T, T> getApiTransformer() {
        return b();
    }

    public static <T extends c_2> d.b.h_2<T, T> getScheduler() {
        return h();
    }
}
