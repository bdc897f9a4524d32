// Stand-in for AndroidX ProcessLifecycleOwner: the app's lifecycle resumes when its first activity resumes and pauses soon after its last one pauses.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProcessLifecycleOwner implements LifecycleOwner {
    private static ProcessLifecycleOwner instance;
    private final Application app;
    private final ProcessLifecycle lifecycle = new ProcessLifecycle();
    private final Handler handler = new Handler(Looper.getMainLooper());
    // As in the library, the pause waits 700 ms, so moving from one activity to the next is no pause.
    private final Runnable pause = () -> {
        paused = true;
        lifecycle.dispatch(Lifecycle.Event.ON_PAUSE);
    };
    private boolean paused = true;
    private int resumed;

    private ProcessLifecycleOwner(Application app) {
        this.app = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (++resumed > 1) return;
                if (paused) {
                    paused = false;
                    lifecycle.dispatch(Lifecycle.Event.ON_RESUME);
                } else {
                    handler.removeCallbacks(pause);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (--resumed == 0) handler.postDelayed(pause, 700);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** One per application (a new test run brings a new one). */
    public static ProcessLifecycleOwner get() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) instance = new ProcessLifecycleOwner(app);
        return instance;
    }

    @Override
    public ProcessLifecycle getLifecycle() {
        return lifecycle;
    }

    /** The process lifecycle; its observers' @OnLifecycleEvent methods run through the library's Lifecycling. */
    public class ProcessLifecycle extends Lifecycle {
        private final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();
        private State state = State.CREATED;

        @Override
        public void addObserver(LifecycleObserver observer) {
            LifecycleEventObserver added = Lifecycling.lifecycleEventObserver(observer);
            observers.put(observer, added);
            // As in the library, an observer added late is brought up to the current state.
            for (Event event : new Event[]{Event.ON_CREATE, Event.ON_START, Event.ON_RESUME})
                if (state.isAtLeast(event.getTargetState())) added.onStateChanged(ProcessLifecycleOwner.this, event);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        private void dispatch(Event event) {
            state = event.getTargetState();
            for (LifecycleEventObserver observer : observers.values()) observer.onStateChanged(ProcessLifecycleOwner.this, event);
        }
    }
}
