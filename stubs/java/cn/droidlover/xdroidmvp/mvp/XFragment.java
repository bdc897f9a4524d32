// Stand-in for XDroidMvp's XFragment: inflates the layout, binds the views, runs the init and listener hooks, and reports its lifecycle to observers and streams.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycling;

import cn.droidlover.xdroidmvp.event.BusProvider;

import io.reactivex.FlowableTransformer;
import io.reactivex.processors.BehaviorProcessor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class XFragment<P> extends Fragment {
    public Activity c0;
    private final BehaviorProcessor<Object> destroyed = BehaviorProcessor.create();
    private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
    private Lifecycle.State state = Lifecycle.State.INITIALIZED;
    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            // The observer is only stored, so it gets no events for states already passed.
            // androidx's LifecycleRegistry replays those events to a new observer up to the
            // current state.
            observers.put(observer, Lifecycling.lifecycleEventObserver(observer));
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public Lifecycle.State getCurrentState() {
            return state;
        }
    };
    private final LifecycleOwner owner = () -> lifecycle;

    private void dispatch(Lifecycle.Event event) {
        state = event.getTargetState();
        for (LifecycleEventObserver observer : new ArrayList<>(observers.values())) {
            observer.onStateChanged(owner, event);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        c0 = getActivity();
        View root = inflater.inflate(b(), container, false);
        cn.droidlover.xdroidmvp.f.c_2.b(this, root);
        l(savedInstanceState);
        j();
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatch(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatch(Lifecycle.Event.ON_START);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatch(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onPause() {
        dispatch(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        dispatch(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        destroyed.onNext(this);
        // Unregistered every time in this stub, whereas XDroidMvp's XFragment does so only when
        // useEventBus() returns true.
        BusProvider.getBus().unregister(this);
        dispatch(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    public abstract int b();

    public abstract P h();

    public abstract void l(Bundle savedInstanceState);

    public void j() {
    }

    public boolean w1() {
        return false;
    }

    public <T> FlowableTransformer<T, T> r1() {
        return XActivity.until(destroyed);
    }

    public XActivity.VDelegate v1() {
        return new XActivity.VDelegate(c0);
    }

    public LifecycleOwner f() {
        return owner;
    }
}
