package com.qd.gre;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.NetProvider;
import cn.droidlover.xdroidmvp.net.RequestHandler;
import cn.droidlover.xdroidmvp.net.XApi;

import com.qd.gre.manager.UpdateChecker;
import com.qd.gre.manager.UserSession;
import com.qd.gre.present.ApplicationObserver;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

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
            public CookieJar configCookie() {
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
            public void configHttps(OkHttpClient.Builder builder) {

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
            public Interceptor[] configInterceptors() {
                // Token, user id and version are read on each request, so a new login applies
                // without rebuilding anything.
                Interceptor extra = chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + UserSession.getInstance().getToken())
                        .header("SystemPaaS", "30")
                        .header("PaaSPort", "4")
                        .header("Version", UpdateChecker.getVersionName(appContext))
                        .header("UserId", UserSession.getInstance().getUserId())
                        .build());
                return new Interceptor[]{extra};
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
        ProcessLifecycleOwner.get();
        if (!cn.droidlover.xdroidmvp.c.a_2.c(this).b("isShowIntro", true)) {
            startTracking();
        }
    }

    public static void startTracking() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver(appContext));
    }
}
