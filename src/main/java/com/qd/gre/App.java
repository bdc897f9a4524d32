package com.qd.gre;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.r;

import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.NetProvider;
import cn.droidlover.xdroidmvp.net.RequestHandler;
import cn.droidlover.xdroidmvp.net.XApi;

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
        XApi.registerProvider(new NetProvider() {
            @Override
            public o configCookie() {
                return null;
            }

            @Override
            public boolean configLogEnable() {
                return true;
            }

            @Override
            public boolean dispatchProgressEnable() {
                return false;
            }

            @Override
            public void configHttps(z.a_2 builder) {

            }

            @Override
            public long configConnectTimeoutMills() {
                return 0;
            }

            @Override
            public long configReadTimeoutMills() {
                return 0;
            }

            @Override
            public RequestHandler configHandler() {
                return null;
            }

            @Override
            public w[] configInterceptors() {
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
            public boolean handleError(NetError error) {
                // handleError calls error.getType() and then returns false in every case.
                error.getType();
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
