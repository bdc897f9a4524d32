// Stand-in for Retrofit (the object XApi's getRetrofit(..) returns): create(Class) makes a service proxy that sends each call with OkHttp and parses the reply with Gson.
package retrofit2;

import android.os.Handler;
import android.os.Looper;

import c.d.b.e_2;

import i.s.a_2;
import i.s.f_2;
import i.s.i_2;
import i.s.l;
import i.s.o;
import i.s.q;
import i.s.t;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class Retrofit {
    /** Runs work on the main thread's looper. */
    public static final Scheduler MAIN = Schedulers.from(task -> new Handler(Looper.getMainLooper()).post(task));

    private final HttpUrl baseUrl;
    private final OkHttpClient client;

    public Retrofit(String baseUrl, OkHttpClient client) {
        this.baseUrl = HttpUrl.get(baseUrl);
        this.client = client;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args) : call(method, args));
    }

    /** Sends on an io thread and delivers on the main thread; a full URL in the annotation replaces the base URL,
     * and the system property api.server, when set, replaces scheme, host and port. */
    private Flowable<Object> call(Method method, Object[] args) {
        f_2 get = method.getAnnotation(f_2.class);
        HttpUrl.Builder url = baseUrl.resolve(get != null ? get.value() : method.getAnnotation(o.class).value()).newBuilder();
        Request.Builder request = new Request.Builder();
        RequestBody body = null;
        MultipartBody.Builder parts = method.isAnnotationPresent(l.class) ? new MultipartBody.Builder().setType(MultipartBody.FORM) : null;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int k = 0; k < annotations.length; k++) {
            if (args[k] == null) {
                continue;
            }
            for (Annotation annotation : annotations[k]) {
                if (annotation instanceof t) {
                    url.addQueryParameter(((t) annotation).value(), String.valueOf(args[k]));
                } else if (annotation instanceof i_2) {
                    request.header(((i_2) annotation).value(), String.valueOf(args[k]));
                } else if (annotation instanceof a_2) {
                    body = (RequestBody) args[k];
                } else if (annotation instanceof q) {
                    parts.addPart((MultipartBody.Part) args[k]);
                }
            }
        }
        if (parts != null) {
            body = parts.build();
        }
        Request built = request.url(serverUrl(url.build())).method(get != null ? "GET" : "POST", body).build();
        Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        return Flowable.<Object>fromCallable(() -> {
            try (Response response = client.newCall(built).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                String text = response.body().string();
                return type == String.class ? text : new e_2().j(text, type);
            }
        }).subscribeOn(Schedulers.io()).observeOn(MAIN);
    }

    /** The setting api.server, when set, replaces scheme, host and port of every request; the image loader and the version checker fetch through it too. */
    public static HttpUrl serverUrl(HttpUrl url) {
        String server = System.getProperty("api.server");
        if (server == null) {
            return url;
        }
        HttpUrl origin = HttpUrl.get(server);
        return url.newBuilder().scheme(origin.scheme()).host(origin.host()).port(origin.port()).build();
    }
}
