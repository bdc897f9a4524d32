// Stand-in for XDroidMvp's ApiSubscriber under its obfuscated name: turns a failure into e_2, offers it to the NetProvider, then to d(e_2).
package cn.droidlover.xdroidmvp.i;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.UnknownHostException;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class a_2<T> implements Subscriber<T> {
    /** onFail */
    protected abstract void d(e_2 error);

    @Override
    public void onSubscribe(Subscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }

    @Override
    public void onError(Throwable throwable) {
        e_2 error = throwable instanceof e_2 ? (e_2) throwable : new e_2(throwable.getMessage(),
                throwable instanceof UnknownHostException || throwable instanceof ConnectException ? 1
                        : throwable instanceof JsonParseException ? 0 : 5);
        if (h_2.provider == null || !h_2.provider.d(error)) {
            d(error);
        }
    }

    @Override
    public void onComplete() {
    }
}
