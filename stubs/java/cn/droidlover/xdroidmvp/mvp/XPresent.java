// Stand-in for XDroidMvp's XPresent: the presenter base; the app's presenter adds nothing to it.
package cn.droidlover.xdroidmvp.mvp;

public class XPresent<V> {
}
