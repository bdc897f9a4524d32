package com.qd.gre;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.r;

import cn.droidlover.xdroidmvp.i.e_2;
import cn.droidlover.xdroidmvp.i.f_2;
import cn.droidlover.xdroidmvp.i.g_2;
import cn.droidlover.xdroidmvp.i.h_2;

import com.qd.gre.manager.UpdateChecker;
import com.qd.gre.manager.UserSession;
import com.qd.gre.present.ApplicationObserver;

import f.o;
import f.w;
import f.z;

/**
 * Stores a static application context and registers the network configuration at startup, and
 * the lifecycle observer once privacy consent is given.
 */
public class App extends Application {

    private static Context appContext;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because the header interceptor and the observer below read appContext.
        appContext = this;
        h_2.i(new f_2() {
            @Override
            public o b() {
                return null;
            }

            @Override
            public boolean c() {
                return true;
            }

            @Override
            public boolean i() {
                return false;
            }

            @Override
            public void h(z.a_2 builder) {

            }

            @Override
            public long e() {
                return 0;
            }

            @Override
            public long a() {
                return 0;
            }

            @Override
            public g_2 f() {
                return null;
            }

            @Override
            public w[] g() {
                // Token, user id and version are read on each request, so a new login applies
                // without rebuilding anything.
                w extra = chain -> chain.d(chain.e().h()
                        .c("Authorization", "Bearer " + UserSession.getInstance().getToken())
                        .c("SystemPaaS", "30")
                        .c("PaaSPort", "4")
                        .c("Version", UpdateChecker.getVersionName(appContext))
                        .c("UserId", UserSession.getInstance().getUserId())
                        .b());
                return new w[]{extra};
            }

            @Override
            public boolean d(e_2 error) {
                // d calls error.a() and then returns false in every case.
                error.a();
                return false;
            }
        });

        // The process lifecycle is followed from the start. The observer is registered once, after
        // the network configuration, and given the application context; before consent
        // MainActivity registers it when the user agrees.
        r.h();
        if (!cn.droidlover.xdroidmvp.c.a_2.c(this).b("isShowIntro", true)) {
            startTracking();
        }
    }

    public static void startTracking() {
        r.h().getLifecycle().a(new ApplicationObserver(appContext));
    }
}
