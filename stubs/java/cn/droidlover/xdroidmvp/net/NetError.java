// Stand-in for XDroidMvp's NetError: a failed call with its type (0 parse, 1 no network, 2 auth, 3 no data, 4 business, 5 other).
package cn.droidlover.xdroidmvp.net;

public class NetError extends Exception {
    private final int type;

    public NetError(String message, int type) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
