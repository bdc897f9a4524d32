// Stand-in for XDroidMvp's ApiSubscriber: turns a failure into a NetError, offers it to the NetProvider, then to onFail.
package cn.droidlover.xdroidmvp.net;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.UnknownHostException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class ApiSubscriber<T> implements Subscriber<T> {
    protected abstract void onFail(NetError error);

    @Override
    public void onSubscribe(Subscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }

    @Override
    public void onError(Throwable throwable) {
        NetError error = throwable instanceof NetError ? (NetError) throwable : new NetError(throwable.getMessage(),
                throwable instanceof UnknownHostException || throwable instanceof ConnectException ? 1
                        : throwable instanceof JsonParseException ? 0 : 5);
        // This stub always consults the provider. XDroidMvp asks it only when
        // useCommonErrorHandler() returns true.
        if (XApi.provider == null || !XApi.provider.handleError(error)) {
            onFail(error);
        }
    }

    @Override
    public void onComplete() {
    }
}
