// Stand-in for XDroidMvp's XPresent under its obfuscated name: the presenter base; the app's presenter adds nothing to it.
package cn.droidlover.xdroidmvp.h;

public class g_2<V> {
}
