// Stand-in for RxBinding's RxView under its obfuscated name: turns a view's clicks into a throttled stream of Unit items.
package c.e.a.b;

import android.os.SystemClock;
import android.view.View;

import e.n;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class a_2 {
    /** clicks; a null view never clicks. */
    public static Clicks a(View view) {
        return new Clicks(view);
    }

    public static class Clicks {
        private final View view;
        private long windowMillis;

        Clicks(View view) {
            this.view = view;
        }

        /** throttleFirst: drops the clicks that come within the window after an accepted one. */
        public Clicks e(long window, TimeUnit unit) {
            windowMillis = unit.toMillis(window);
            return this;
        }

        public Clicks throttleFirst(long window, TimeUnit unit) {
            return e(window, unit);
        }

        /** subscribe: replaces the view's click listener. */
        public void b(Consumer<? super n> onClick) {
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

        public void subscribe(Consumer<? super n> onClick) {
            b(onClick);
        }
    }
}
