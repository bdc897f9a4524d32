// Stand-in for the Reactive Streams Publisher under its obfuscated name: the real Publisher, so any stream can be handed on.
package h.b;

public interface a_2<T> extends org.reactivestreams.Publisher<T> {
}
