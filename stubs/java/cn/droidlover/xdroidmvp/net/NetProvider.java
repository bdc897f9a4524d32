// Stand-in for XDroidMvp's NetProvider: the app's network settings, read when XApi builds its client.
package cn.droidlover.xdroidmvp.net;

import f.o;
import f.w;
import f.z;

public interface NetProvider {
    o configCookie();

    boolean configLogEnable();

    /** true when handled, so the subscriber's own onFail is skipped */
    boolean handleError(NetError error);

    /** 0 = default */
    long configConnectTimeoutMills();

    /** 0 = default */
    long configReadTimeoutMills();

    RequestHandler configHandler();

    w[] configInterceptors();

    void configHttps(z.a_2 builder);

    boolean dispatchProgressEnable();
}
