// Stand-in for XDroidMvp's NetError under its obfuscated name: the NetError every failure becomes, so both names receive it.
package cn.droidlover.xdroidmvp.i;

import cn.droidlover.xdroidmvp.net.NetError;

public class e_2 extends NetError {
    public e_2(String message, int type) {
        super(message, type);
    }

    /** getType */
    public int a() {
        return getType();
    }
}
