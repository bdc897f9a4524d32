// Stand-in for XDroidMvp's bus event base under its obfuscated name: the app's events extend it.
package cn.droidlover.xdroidmvp.d;

public class b_2 {
}
