// Stand-in for XDroidMvp's XApi under its obfuscated name: keeps the NetProvider, builds the OkHttp client and service proxy, and gives the reply and thread transformers.
package cn.droidlover.xdroidmvp.i;

import android.util.Log;

import d.b.d_2;

import f.w;
import f.z;

import i.Retrofit;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class h_2 {
    static f_2 provider;
    private static h_2 instance;

    /** registerProvider */
    public static void i(f_2 netProvider) {
        provider = netProvider;
    }

    /** getInstance */
    public static h_2 e() {
        if (instance == null) {
            instance = new h_2();
        }
        return instance;
    }

    /** getRetrofit: a client built from the registered NetProvider, for the trimmed base URL */
    public Retrofit g(String baseUrl, boolean useRx) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (provider.e() > 0) {
            builder.connectTimeout(provider.e(), TimeUnit.MILLISECONDS);
        }
        if (provider.a() > 0) {
            builder.readTimeout(provider.a(), TimeUnit.MILLISECONDS);
        }
        for (w interceptor : provider.g()) {
            builder.addInterceptor(chain -> interceptor.a(new w.a_2(chain)));
        }
        if (provider.c()) {
            builder.addInterceptor(chain -> {
                Log.d("XApi", chain.request().method() + " " + chain.request().url());
                return chain.proceed(chain.request());
            });
        }
        provider.h(new z.a_2(builder));
        return new Retrofit(baseUrl.trim(), builder.build());
    }

    /** getApiTransformer: a reply that is empty, unauthorised or a business error becomes e_2 of type 3, 2 or 4 */
    public static <T extends c_2> d.b.h_2<T, T> b() {
        return upstream -> new d_2<>(upstream.flowable().flatMap(model -> {
            int type = model.isNull() ? 3 : model.isAuthError() ? 2 : model.isBizError() ? 4 : -1;
            return type < 0 ? Flowable.just(model) : Flowable.<T>error(new e_2(model.getErrorMsg(), type));
        }));
    }

    /** getScheduler: work on the io threads, results on the main thread */
    public static <T extends c_2> d.b.h_2<T, T> h() {
        return upstream -> new d_2<>(upstream.flowable().subscribeOn(Schedulers.io()).observeOn(Retrofit.MAIN));
    }
}
