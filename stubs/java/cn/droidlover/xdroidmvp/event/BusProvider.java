// Stand-in for XDroidMvp's BusProvider under its real name: hands out the same event bus.
package cn.droidlover.xdroidmvp.event;

import com.blankj.rxbus.RxBus;

public class BusProvider extends cn.droidlover.xdroidmvp.d.a_2 {
    public static RxBus getBus() {
        return a();
    }
}
