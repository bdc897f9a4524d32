// Stand-in for Kotlin's Unit: the item that each click of a click stream carries.
package e;

public final class n {
    public static final n a = new n();

    private n() {
    }
}
