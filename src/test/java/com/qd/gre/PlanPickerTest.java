package com.qd.gre;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import backend.State;

import com.contrarywind.view.WheelView;
import com.qd.gre.dialog.CountPickerDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** With no plan, 制定计划 opens the two linked wheels; the count chosen becomes the plan and the panel shows 去学习. */
public class PlanPickerTest extends AppRun {
    @Test
    public void countChosenOnTheWheelsBecomesThePlan() throws Exception {
        Activity main = startLoggedIn("13800000501");
        for (int i = 0; i < 5; i++) tap(main.findViewById(R.id.rl_bg_1));
        tap(main.findViewById(R.id.tv_btn));
        CountPickerDialog picker = shown(CountPickerDialog.class);
        WheelView count = picker.findViewById(R.id.wheelView1), days = picker.findViewById(R.id.wheelView2);

        drag(count, 2); // up two rows: 3 units a day
        assertEquals(2, days.getCurrentItem()); // ceil(4 / 3) = 2 days, on the same row
        LoginTest.tapRow(days, -1); // the row above: 2 days, so 2 units a day
        assertEquals(1, count.getCurrentItem());
        tap(picker.findViewById(R.id.tv_btn));

        assertEquals("计划已更新", ShadowToast.getTextOfLatestToast());
        synchronized (server.state) {
            State.UserBook book = server.state.current(server.state.userByMobile("13800000501"));
            assertEquals(2, book.planUnit);
            assertEquals(1, book.isSpecifyPlan);
        }
        assertEquals("去学习", HomeDashboardTest.text(main, R.id.tv_btn));
        assertEquals("0", HomeDashboardTest.text(main, R.id.tv_study_size));
        assertEquals("/2 unit", HomeDashboardTest.text(main, R.id.tv_study_all));
    }

    /** Drags a wheel up by the given number of rows, as a finger would. */
    static void drag(WheelView wheel, int rows) {
        float x = wheel.getWidth() / 2f, from = wheel.getHeight() / 2f, to = from - rows * wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, (from + to) / 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, to, 0));
        settle();
    }
}
