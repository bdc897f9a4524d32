// Stand-in for XDroidMvp's XApi: keeps the NetProvider, builds the OkHttp client and service proxy, and gives the reply and thread transformers.
package cn.droidlover.xdroidmvp.net;

import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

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
        for (Interceptor interceptor : provider.configInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        if (provider.configLogEnable()) {
            builder.addInterceptor(chain -> {
                Log.d("XApi", chain.request().method() + " " + chain.request().url());
                return chain.proceed(chain.request());
            });
        }
        provider.configHttps(builder);
        return new Retrofit(baseUrl.trim(), builder.build());
    }

    /** A reply that is empty, unauthorised or a business error becomes a NetError of type 3, 2 or 4. */
    public static <T extends IModel> FlowableTransformer<T, T> getApiTransformer() {
        return upstream -> upstream.flatMap(model -> {
            int type = model.isNull() ? 3 : model.isAuthError() ? 2 : model.isBizError() ? 4 : -1;
            return type < 0 ? Flowable.just(model) : Flowable.<T>error(new NetError(model.getErrorMsg(), type));
        });
    }

    /** Work on the io threads, results on the main thread. */
    public static <T extends IModel> FlowableTransformer<T, T> getScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Retrofit.MAIN);
    }
}
