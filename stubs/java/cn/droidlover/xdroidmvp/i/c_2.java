// Stand-in for XDroidMvp's IModel under its obfuscated name: the checks the API transformer makes on every reply.
package cn.droidlover.xdroidmvp.i;

public interface c_2 {
    boolean isNull();

    boolean isAuthError();

    boolean isBizError();

    String getErrorMsg();
}
