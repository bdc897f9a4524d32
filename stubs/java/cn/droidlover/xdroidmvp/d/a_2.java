// Stand-in for XDroidMvp's BusProvider under its obfuscated name: hands out the one event bus.
package cn.droidlover.xdroidmvp.d;

import com.blankj.rxbus.RxBus;

public class a_2 {
    private static final RxBus BUS = new RxBus();

    public static RxBus a() {
        return BUS;
    }
}
