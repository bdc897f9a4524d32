// Stand-in for blankj's RxBus: posts events to the callbacks whose type argument matches, on the main thread, until their subscriber unregisters.
package com.blankj.rxbus;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

/**
 * Only untagged, non-sticky events here, while the library also posts with a string tag and keeps
 * sticky events for later subscribers.
 */
public class RxBus {
    private static final Scheduler MAIN = Schedulers.from(runnable -> new Handler(Looper.getMainLooper()).post(runnable));
    private final FlowableProcessor<Object> events = PublishProcessor.create().toSerialized();
    private final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    public void post(Object event) {
        events.onNext(event);
    }

    /** The callback gets the events of its own type argument. */
    @SuppressWarnings("unchecked")
    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        Class<T> type = (Class<T>) ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        subscriptions.computeIfAbsent(subscriber, key -> new CompositeDisposable())
                .add(events.ofType(type).observeOn(MAIN).subscribe(callback::onEvent));
    }

    public void unregister(Object subscriber) {
        CompositeDisposable disposables = subscriptions.remove(subscriber);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public static abstract class Callback<T> {
        public abstract void onEvent(T t);
    }
}
