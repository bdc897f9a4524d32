// Stand-in for XDroidMvp's XActivity: sets the layout, binds the views, runs every alias of the init and listener hooks, and ends streams and bus subscriptions on destroy.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.event.BusProvider;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;

public abstract class XActivity<P> extends Activity {
    static final Scheduler MAIN = Schedulers.from(runnable -> new Handler(Looper.getMainLooper()).post(runnable));

    public Activity d;
    public Activity context;
    public String g;
    private final BehaviorProcessor<Object> destroyed = BehaviorProcessor.create();

    /** Delivers on the main thread and ends the stream once the owner is destroyed. */
    static <T> FlowableTransformer<T, T> until(Flowable<?> end) {
        // This stub also moves delivery to the main thread and ends the stream only on destroy.
        // RxLifecycle's bindToLifecycle changes no threads and ends at the event opposite to the
        // one current when subscribing.
        return upstream -> upstream.observeOn(MAIN).takeUntil(end);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d = context = this;
        if (b() > 0) {
            setContentView(b());
            cn.droidlover.xdroidmvp.f.c_2.b(this, getWindow().getDecorView());
        }
        l(savedInstanceState);
        j();
        bindEvents();
        initListeners();
        bindListeners();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed.onNext(this);
        // This stub unregisters every time, though this class itself never registers. XDroidMvp's
        // XActivity unregisters only when useEventBus() returns true.
        BusProvider.getBus().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RxPermissions.onRequestPermissionsResult(requestCode, grantResults);
    }

    public int b() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return 0;
    }

    public P h() {
        return null;
    }

    public P getPresenter() {
        return null;
    }

    public void l(Bundle savedInstanceState) {
        onComplete();
    }

    public void onComplete() {
        c();
        initView();
        initData();
    }

    public void c() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void j() {
    }

    public void bindEvents() {
    }

    public void initListeners() {
    }

    public void bindListeners() {
    }

    public void initListener() {
    }

    public <T> FlowableTransformer<T, T> m() {
        return until(destroyed);
    }

    public <T> FlowableTransformer<T, T> bindLifecycle() {
        return until(destroyed);
    }

    public <T> FlowableTransformer<T, T> bindToLifecycle() {
        return until(destroyed);
    }

    public VDelegate r() {
        return new VDelegate(this);
    }

    public VDelegate getToast() {
        return new VDelegate(this);
    }

    public VDelegate getToaster() {
        return new VDelegate(this);
    }

    public VDelegate getToastHelper() {
        return new VDelegate(this);
    }

    public VDelegate getToastUtils() {
        return new VDelegate(this);
    }

    public VDelegate getDelegate() {
        return new VDelegate(this);
    }

    public VDelegate getvDelegate() {
        return new VDelegate(this);
    }

    public RxPermissions getRxPermissions() {
        return new RxPermissions(this);
    }

    /** Shows short toasts, under each name the screens call it by. */
    public static class VDelegate {
        private final Context context;

        public VDelegate(Context context) {
            this.context = context;
        }

        public void b(String message) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        public void show(String message) {
            b(message);
        }

        public void toast(String message) {
            b(message);
        }
    }
}
