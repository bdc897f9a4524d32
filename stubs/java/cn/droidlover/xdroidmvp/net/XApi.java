// Stand-in for XDroidMvp's XApi: keeps the NetProvider, builds the OkHttp client and service proxy, and gives the reply and thread transformers.
package cn.droidlover.xdroidmvp.net;

import android.util.Log;

import d.b.d_2;

import f.w;
import f.z;

import i.Retrofit;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class XApi {
    static NetProvider provider;
    private static XApi instance;

    public static void registerProvider(NetProvider netProvider) {
        provider = netProvider;
    }

    public static XApi getInstance() {
        if (instance == null) {
            instance = new XApi();
        }
        return instance;
    }

    /** A client built from the registered NetProvider, for the trimmed base URL. */
    public Retrofit getRetrofit(String baseUrl, boolean useRx) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (provider.configConnectTimeoutMills() > 0) {
            builder.connectTimeout(provider.configConnectTimeoutMills(), TimeUnit.MILLISECONDS);
        }
        if (provider.configReadTimeoutMills() > 0) {
            builder.readTimeout(provider.configReadTimeoutMills(), TimeUnit.MILLISECONDS);
        }
        for (w interceptor : provider.configInterceptors()) {
            builder.addInterceptor(chain -> interceptor.a(new w.a_2(chain)));
        }
        if (provider.configLogEnable()) {
            builder.addInterceptor(chain -> {
                Log.d("XApi", chain.request().method() + " " + chain.request().url());
                return chain.proceed(chain.request());
            });
        }
        provider.configHttps(new z.a_2(builder));
        return new Retrofit(baseUrl.trim(), builder.build());
    }

    /** A reply that is empty, unauthorised or a business error becomes a NetError of type 3, 2 or 4. */
    public static <T extends IModel> d.b.h_2<T, T> getApiTransformer() {
        return upstream -> new d_2<>(upstream.flowable().flatMap(model -> {
            int type = model.isNull() ? 3 : model.isAuthError() ? 2 : model.isBizError() ? 4 : -1;
            return type < 0 ? Flowable.just(model) : Flowable.<T>error(new NetError(model.getErrorMsg(), type));
        }));
    }

    /** Work on the io threads, results on the main thread. */
    public static <T extends IModel> d.b.h_2<T, T> getScheduler() {
        return upstream -> new d_2<>(upstream.flowable().subscribeOn(Schedulers.io()).observeOn(Retrofit.MAIN));
    }
}
