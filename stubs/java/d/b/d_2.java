// Stand-in for RxJava's Flowable under its obfuscated name: wraps a real io.reactivex.Flowable and hands every call to it.
package d.b;

import io.reactivex.Flowable;
import org.reactivestreams.Subscriber;

public class d_2<T> implements h.b.a_2<T> {
    private final Flowable<T> source;

    public d_2(Flowable<T> source) {
        this.source = source;
    }

    /** The real stream this one wraps. */
    public Flowable<T> flowable() {
        return source;
    }

    /** Wraps any publisher, a d_2 included, as a d_2. */
    public static <T> d_2<T> from(org.reactivestreams.Publisher<T> publisher) {
        return publisher instanceof d_2 ? (d_2<T>) publisher : new d_2<>(Flowable.fromPublisher(publisher));
    }

    /** compose */
    @SuppressWarnings("unchecked")
    public <R> d_2<R> e(h_2<? super T, ? extends R> transformer) {
        return from((h.b.a_2<R>) ((h_2<T, R>) transformer).a(this));
    }

    public <R> d_2<R> compose(h_2<? super T, ? extends R> transformer) {
        return e(transformer);
    }

    /** subscribe */
    public void y(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    public void subscribe(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }

    /** doFinally */
    public d_2<T> h(d.b.s.a_2 action) {
        return new d_2<>(source.doFinally(action::run));
    }
}
