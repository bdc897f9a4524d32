// Stand-in for XDroidMvp's RequestHandler under its obfuscated name: the type a NetProvider may return (the app returns none).
package cn.droidlover.xdroidmvp.i;

public interface g_2 {
}
