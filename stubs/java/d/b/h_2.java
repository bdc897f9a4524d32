// Stand-in for RxJava's FlowableTransformer under its obfuscated name: turns one stream into another.
package d.b;

public interface h_2<U, D> {
    h.b.a_2<D> a(d_2<U> upstream);
}
