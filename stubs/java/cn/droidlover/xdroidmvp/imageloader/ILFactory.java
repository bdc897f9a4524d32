// Stand-in for XDroidMvp's ILFactory: hands out the one image loader.
package cn.droidlover.xdroidmvp.imageloader;

public class ILFactory {
    private static final ILoader LOADER = new ILoader();

    public static ILoader getLoader() {
        return LOADER;
    }
}
