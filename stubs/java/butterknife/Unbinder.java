// Stand-in for ButterKnife's Unbinder: what every _ViewBinding implements; unbinding does nothing unless a binding says so.
package butterknife;

public interface Unbinder {
    default void unbind() {
    }
}
