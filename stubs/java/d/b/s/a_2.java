// Stand-in for RxJava's Action under its obfuscated name: a piece of work run when a stream ends.
package d.b.s;

public interface a_2 {
    void run() throws Exception;
}
