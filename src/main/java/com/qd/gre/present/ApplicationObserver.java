/*
 * Sends time-tracking events to UserActionTracker as a lifecycle changes: a resume reports a start
 * time, and a pause reports an end time under the id stored as "timeId". Times are whole seconds
 * written as decimal strings, so 1234567 ms becomes "1234". Of the six callbacks, only onResume
 * and onPause do any work.
 */
package com.qd.gre.present;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.qd.gre.manager.UserActionTracker;

public class ApplicationObserver implements LifecycleObserver {
    private String tag = "ApplicationObserver";
    /**
     * Kept for the observer's whole lifetime and passed to each report and to each read of the
     * stored id.
     */
    private Context context;

    public ApplicationObserver(Context context) {
        this.context=context;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    // Reports the end time (in seconds) of the current timing session, if one was started.
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // The stored id is read here and again in the call below. An empty value, which is also
        // the default, sends nothing, so a pause without a stored id leaves no end event.
        if (!TextUtils.isEmpty(cn.droidlover.xdroidmvp.c.a_2.c(context).f("timeId", ""))) {
            UserActionTracker.getInstance().reportTimeEvent(context, cn.droidlover.xdroidmvp.c.a_2.c(context).f("timeId", ""), "", "" + System.currentTimeMillis() / 1000);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    // Reports the start time (in seconds) of a new timing session.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // The id argument is empty here, so this class does not tie the start event to the stored
        // id.
        UserActionTracker.getInstance().reportTimeEvent(context, "", "" + System.currentTimeMillis() / 1000, "");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }
}
