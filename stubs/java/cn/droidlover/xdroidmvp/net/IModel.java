// Stand-in for XDroidMvp's IModel: the checks the API transformer makes on every reply; the app's envelopes implement it.
package cn.droidlover.xdroidmvp.net;

public interface IModel {
    boolean isNull();

    boolean isAuthError();

    boolean isBizError();

    String getErrorMsg();
}
