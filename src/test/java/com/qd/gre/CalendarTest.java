package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.State;

import com.qd.gre.ui.activity.CalendarActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The clock-in calendar: today selected with its words, the marked days of a month, and the month grid at its edges. */
public class CalendarTest extends WordsRun {
    void clockIn(State.UserBook ub, int id, LocalDate date, int studied, int reviewed) {
        synchronized (server.state) {
            State.ClockIn c = new State.ClockIn();
            c.id = id; c.userBookId = ub.id; c.date = date.toString(); c.clockedIn = true;
            c.studied.add(studied);
            if (reviewed != 0) c.reviewed.add(reviewed);
            server.state.clockIns.put(id, c);
        }
    }

    /** The day cells of the grid, row by row. */
    static List<View> cells(Activity calendar) {
        List<View> out = new ArrayList<>();
        collect(calendar.findViewById(R.id.recycler_calender), out);
        return out;
    }

    static void collect(View v, List<View> out) {
        if (v.getId() == R.id.rl_item) out.add(v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The day numbers of the grid's cells, and which of them are marked as clocked in. */
    static List<String> days(Activity calendar, boolean markedOnly) {
        List<String> out = new ArrayList<>();
        for (View cell : cells(calendar)) {
            if (!markedOnly || cell.findViewById(R.id.iv_tip).isShown())
                out.add(((TextView) cell.findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }

    /** The tappable cell of that day, marked or not. */
    static View cell(Activity calendar, String day, boolean marked) {
        for (View cell : cells(calendar)) {
            if (((TextView) cell.findViewById(R.id.tv_title)).getText().toString().equals(day) && cell.findViewById(R.id.iv_tip).isShown() == marked)
                return (View) cell.getParent();
        }
        throw new AssertionError("no cell " + day);
    }

    @Test
    public void todaySelectedMarkedDaysListTheirWords() throws Exception {
        State.UserBook ub = learner("13900001601");
        LocalDate today = LocalDate.now(), earlier = today.minusMonths(1).withDayOfMonth(10);
        clockIn(ub, 90501, today, 101, 0);
        clockIn(ub, 90502, earlier, 102, 101);
        Activity main = startAsLearner("13900001601");

        tap(main.findViewById(R.id.iv_calendar));
        CalendarActivity calendar = next(main, CalendarActivity.class);
        assertEquals("累计打卡：2天", text(calendar, R.id.tv_clock));
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", text(calendar, R.id.tv_data));
        assertEquals(List.of(String.valueOf(today.getDayOfMonth())), days(calendar, true));
        assertTrue(calendar.findViewById(R.id.ll_1).isShown()); // today is selected: its words show at once
        assertTrue(texts(calendar.findViewById(R.id.recycler)).containsAll(List.of("abate", "acumen")));

        tap(calendar.findViewById(R.id.iv_remove));
        assertEquals(earlier.getYear() + "年" + earlier.getMonthValue() + "月", text(calendar, R.id.tv_data));
        assertEquals(List.of("10"), days(calendar, true));
        tap(cell(calendar, "11", false));
        assertFalse(calendar.findViewById(R.id.ll_1).isShown());
        tap(cell(calendar, "10", true));
        assertTrue(calendar.findViewById(R.id.ll_1).isShown());
        List<String> studied = texts(calendar.findViewById(R.id.recycler));
        assertTrue(studied.contains("adamant") && !studied.contains("abate"));
        tap(itemWithText(calendar.findViewById(R.id.rv_tab), "已复习"));
        List<String> reviewed = texts(calendar.findViewById(R.id.recycler));
        assertTrue(reviewed.contains("abate") && !reviewed.contains("adamant"));

        // A day clocked in since the login: after a restart the count is the server's.
        clockIn(ub, 90503, today.minusDays(1), 103, 0);
        close(main);
        newProcess();
        main = launch();
        tap(main.findViewById(R.id.iv_calendar));
        assertEquals("累计打卡：3天", text(next(main, CalendarActivity.class), R.id.tv_clock));
    }

    @Test
    public void monthGridAtMonthAndYearEdges() throws Exception {
        Activity main = startWithPlan("13900001602");
        tap(main.findViewById(R.id.iv_calendar));
        CalendarActivity calendar = next(main, CalendarActivity.class);

        // The buttons wrap the year: forward to January, back to December.
        LocalDate today = LocalDate.now();
        for (int m = today.getMonthValue(); m <= 12; m++) tap(calendar.findViewById(R.id.iv_add));
        assertEquals((today.getYear() + 1) + "年1月", text(calendar, R.id.tv_data));
        tap(calendar.findViewById(R.id.iv_remove));
        assertEquals(today.getYear() + "年12月", text(calendar, R.id.tv_data));

        // Sunday-first weeks padded with the days of the months around.
        calendar.loadMonth(2025, 1); // starts on a Wednesday
        settle();
        assertEquals(cellsOf(29, 31, 1, 31, 1, 1), days(calendar, false));
        calendar.loadMonth(2024, 12); // starts on a Sunday
        settle();
        assertEquals(cellsOf(0, -1, 1, 31, 1, 4), days(calendar, false));
        calendar.loadMonth(2024, 2); // a leap February, from a Thursday
        settle();
        assertEquals(cellsOf(28, 31, 1, 29, 1, 2), days(calendar, false));
        calendar.loadMonth(2026, 2); // 28 days from a Sunday: four whole weeks
        settle();
        assertEquals(cellsOf(0, -1, 1, 28, 0, -1), days(calendar, false));
    }

    static List<String> cellsOf(int... ranges) {
        List<String> out = new ArrayList<>();
        for (int r = 0; r < ranges.length; r += 2)
            for (int d = ranges[r]; d <= ranges[r + 1] && ranges[r + 1] > 0; d++) out.add(String.valueOf(d));
        return out;
    }
}
