// Stand-in for XDroidMvp's NetProvider under its obfuscated name: the app's network settings, read when h_2 builds its client.
package cn.droidlover.xdroidmvp.i;

import f.o;
import f.w;
import f.z;

public interface f_2 {
    /** configCookie */
    o b();

    /** configLogEnable */
    boolean c();

    /** handleError: true when handled, so the subscriber's own handler is skipped */
    boolean d(e_2 error);

    /** configConnectTimeoutMills (0 = default) */
    long e();

    /** configReadTimeoutMills (0 = default) */
    long a();

    /** configHandler */
    g_2 f();

    /** configInterceptors */
    w[] g();

    /** configHttps */
    void h(z.a_2 builder);

    /** dispatchProgressEnable */
    boolean i();
}
