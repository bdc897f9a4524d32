// Stand-in for RxBinding's RxView: turns a view's clicks into a throttled stream of Unit items.
package com.jakewharton.rxbinding3.view;

import android.os.SystemClock;
import android.view.View;

import e.n;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RxView {
    /** A null view never clicks. */
    public static Clicks clicks(View view) {
        return new Clicks(view);
    }

    public static class Clicks {
        private final View view;
        private long windowMillis;

        Clicks(View view) {
            this.view = view;
        }

        /** Drops the clicks that come within the window after an accepted one. */
        public Clicks throttleFirst(long window, TimeUnit unit) {
            windowMillis = unit.toMillis(window);
            return this;
        }

        /** Replaces the view's click listener. */
        public void subscribe(Consumer<? super n> onClick) {
            if (view == null) {
                return;
            }
            long[] accepted = {Long.MIN_VALUE};
            view.setOnClickListener(v -> {
                long now = SystemClock.uptimeMillis();
                if (accepted[0] != Long.MIN_VALUE && now - accepted[0] < windowMillis) {
                    return;
                }
                accepted[0] = now;
                try {
                    onClick.accept(n.a);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        }
    }
}
