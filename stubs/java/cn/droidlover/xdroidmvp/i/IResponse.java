// Stand-in for XDroidMvp's IModel under the name the app's envelopes implement: the same checks as c_2.
package cn.droidlover.xdroidmvp.i;

public interface IResponse extends c_2 {
}
