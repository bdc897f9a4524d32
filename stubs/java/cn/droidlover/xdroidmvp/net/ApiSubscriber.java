// Stand-in for XDroidMvp's ApiSubscriber: the same subscriber as i.a_2, whose failures go to onFail.
package cn.droidlover.xdroidmvp.net;

import cn.droidlover.xdroidmvp.i.a_2;
import cn.droidlover.xdroidmvp.i.e_2;

public abstract class ApiSubscriber<T> extends a_2<T> {
    protected abstract void onFail(NetError error);

    @Override
    protected void d(e_2 error) {
        onFail(error);
    }
}
