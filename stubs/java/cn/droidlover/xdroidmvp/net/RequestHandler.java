// Stand-in for XDroidMvp's RequestHandler: the type a NetProvider may return (the app returns none).
package cn.droidlover.xdroidmvp.net;

public interface RequestHandler {
}
