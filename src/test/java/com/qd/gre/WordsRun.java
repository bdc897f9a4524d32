package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.TextView;

import backend.State;

import com.contrarywind.view.WheelView;

import java.util.function.BooleanSupplier;


/** Helpers of the word-tool tests: the next screen, real-time waits, wheel taps, a learner made in the backend's state. */
public abstract class WordsRun extends AppRun {
    /** The screen the activity opened last, just built (its first timer tick still ahead). */
    <T extends Activity> T nextNow(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return build(cls, intent);
    }

    /** Runs the main looper until the condition holds or the seconds pass (the brush timers run on real time). */
    static boolean waitFor(BooleanSupplier done, double seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) settle();
        return done.getAsBoolean();
    }

    static String text(Object screen, int id) {
        TextView v = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((android.app.Dialog) screen).findViewById(id);
        return v.getText().toString();
    }

    /** Taps the wheel's row `rows` below the middle one, as a finger does. */
    static void tapWheelRow(WheelView wheel, int rows) {
        float row = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, wheel.getResources().getDisplayMetrics());
        float y = wheel.getHeight() / 2f + rows * row;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        settle();
    }

    /** A user who studies book 1 with a plan of one unit a day, made in the backend's state before the app logs in. */
    State.UserBook learner(String mobile) {
        synchronized (server.state) {
            State.User u = new State.User();
            u.id = 90000 + server.state.users.size() * 10;
            u.mobile = mobile;
            u.nickName = "学员";
            server.state.users.put(u.id, u);
            State.UserBook ub = new State.UserBook();
            ub.id = u.id + 1; ub.userId = u.id; ub.bookId = 1; ub.isCurrStudy = 1; ub.planUnit = 1; ub.isSpecifyPlan = 1;
            server.state.userBooks.put(ub.id, ub);
            return ub;
        }
    }

    /** Logs the learner in and walks the first-use guide: home then shows the book. */
    Activity startAsLearner(String mobile) throws Exception {
        Activity main = startLoggedIn(mobile);
        for (int i = 0; i < 5; i++) tap(main.findViewById(R.id.rl_bg_1));
        return main;
    }
}
