/*
 * Checks the logged-in home screen twice. The first pass uses a new account: the first-use guide
 * is dismissed, the server registers the default book with no plan, and the panels show zero
 * progress with the plan button. The second pass edits the server state directly to add a 2-unit
 * plan, one unit learned and a clock-in yesterday. It then relaunches and reads the progress bar
 * and the learn and review panels.
 */
package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import backend.State;

import java.time.LocalDate;

import org.junit.Test;

/** The home dashboard while logged in: guide on first use, the default book registered, book, progress and panels. */
public class HomeDashboardTest extends AppRun {
    @Test
    public void firstUseShowsGuideThenTheDefaultBookAndReturningUserSeesProgressAndPanels() throws Exception {
        // A new number, so this is first use and the guide overlay shows.
        Activity main = startLoggedIn("13800000401");
        assertTrue(main.findViewById(R.id.rl_bg_1).isShown());
        // Five taps step through and close the guide.
        for (int i = 0; i < 5; i++) tap(main.findViewById(R.id.rl_bg_1));
        assertFalse(main.findViewById(R.id.rl_bg_1).isShown());
        State.UserBook registered;
        synchronized (server.state) {
            // current returns the book the server holds as this user's current one.
            registered = server.state.current(server.state.userByMobile("13800000401"));
            assertEquals(1, registered.bookId); // the seed's default book
            assertEquals(0, registered.isSpecifyPlan);
        }
        assertTrue(main.findViewById(R.id.banner).isShown());
        assertEquals("GRE 核心词汇", text(main, R.id.tv_title));
        // 0 units learned of the book's 4.
        assertEquals("Unit 0/Unit 4", text(main, R.id.tv_progress));
        assertEquals("已学习", text(main, R.id.tv_study_title));
        // With no plan, the total shows 0 units, and the button offers to make a plan.
        assertEquals("/0 unit", text(main, R.id.tv_study_all));
        assertEquals("制定计划", text(main, R.id.tv_btn));

        // The next day: a plan of 2 units, Unit 1 learned and clocked in yesterday.
        String yesterday = LocalDate.now().minusDays(1).toString();
        synchronized (server.state) {
            registered.planUnit = 2;
            registered.isSpecifyPlan = 1;
            // Unit 101 is marked completed on yesterday's date.
            registered.completed.put(101, yesterday);
            State.ClockIn day = new State.ClockIn();
            day.id = 9000; day.userBookId = registered.id; day.date = yesterday; day.clockedIn = true;
            server.state.clockIns.put(day.id, day);
        }
        // A fresh launch reads the edited state from the server.
        Activity again = launch();
        assertFalse(again.findViewById(R.id.rl_bg_1).isShown()); // the guide shows on first use only
        assertEquals("Unit 1/Unit 4", text(again, R.id.tv_progress));
        ProgressBar bar = again.findViewById(R.id.progress);
        // The bar's max is the book's 4 units, and its progress is the 1 completed unit.
        assertEquals(4, bar.getMax());
        assertEquals(1, bar.getProgress());
        assertEquals("/2 unit", text(again, R.id.tv_study_all));
        assertEquals("去学习", text(again, R.id.tv_btn));
        // The second tab switches the panel to review.
        tap(again.findViewById(R.id.ll_type_2));
        assertEquals("已复习", text(again, R.id.tv_study_title));
        assertEquals("0", text(again, R.id.tv_study_size));
        // The one unit learned yesterday is the review total, and none of it has been reviewed
        // yet.
        assertEquals("/1 unit", text(again, R.id.tv_study_all));
        assertEquals("去复习", text(again, R.id.tv_btn));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
