// Stand-in for XDroidMvp's NetProvider: the app's network settings, read when XApi builds its client.
package cn.droidlover.xdroidmvp.net;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public interface NetProvider {
    CookieJar configCookie();

    boolean configLogEnable();

    /** true when handled, so the subscriber's own onFail is skipped */
    boolean handleError(NetError error);

    /** 0 = default */
    long configConnectTimeoutMills();

    /** 0 = default */
    long configReadTimeoutMills();

    RequestHandler configHandler();

    Interceptor[] configInterceptors();

    void configHttps(OkHttpClient.Builder builder);

    boolean dispatchProgressEnable();
}
