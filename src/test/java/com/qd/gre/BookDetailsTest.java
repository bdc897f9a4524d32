package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import com.qd.gre.ui.activity.BookDetailsActivity;
import com.qd.gre.ui.activity.MyWordBookActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** A book's units under 全部/待学习/待复习/已记住, opened from a row of the word-book screen. */
public class BookDetailsTest extends AppRun {
    MyWordBookActivity books;

    /** Logged in with a plan on the default book, of which units 101 and 102 are learned and abate (1001) is memorized. */
    void startWithProgress(String mobile) throws Exception {
        Activity main = startWithPlan(mobile);
        synchronized (server.state) {
            State.UserBook ub = server.state.current(server.state.userByMobile(mobile));
            ub.completed.put(101, "2024-01-01");
            ub.completed.put(102, "2024-01-02");
            server.state.memorized.put(ub.id, new LinkedHashSet<>(Set.of(1001)));
        }
        tap(main.findViewById(R.id.ll_change));
        books = build(MyWordBookActivity.class, shadowOf(main).getNextStartedActivity());
        settle();
    }

    /** Opens the book of that row of the list shown. */
    BookDetailsActivity open(RecyclerView list, int row) {
        tap(list.getChildAt(row));
        BookDetailsActivity details = build(BookDetailsActivity.class, shadowOf(books).getNextStartedActivity());
        settle();
        return details;
    }

    /** The tab at that index (the grid lays its four tabs in one row). */
    static View tab(BookDetailsActivity details, int index) {
        return ((ViewGroup) ((ViewGroup) details.findViewById(R.id.rv_tab)).getChildAt(0)).getChildAt(index);
    }

    /** The words shown in the unit list (the unit titles left out). */
    static List<String> words(BookDetailsActivity details) {
        List<String> out = new ArrayList<>();
        for (String s : texts(details.findViewById(R.id.recycler))) if (!s.startsWith("List ")) out.add(s);
        return out;
    }

    @Test
    public void tabsCountTheUsersProgress() throws Exception {
        startWithProgress("13800011101");
        BookDetailsActivity details = open(books.findViewById(R.id.rv_user_book), 0);
        assertEquals(List.of("全部", "(14)", "待学习", "(6)", "待复习", "(7)", "已记住", "(1)"), texts(details.findViewById(R.id.rv_tab)));
        assertEquals(14, words(details).size());
    }

    @Test
    public void eachTabListsItsUnitsAndWords() throws Exception {
        startWithProgress("13800011102");
        BookDetailsActivity details = open(books.findViewById(R.id.rv_user_book), 0);
        RecyclerView units = details.findViewById(R.id.recycler);
        tap(tab(details, 1));
        assertEquals(List.of("antipathy", "arduous", "articulate", "assuage", "audacious", "austere"), words(details));
        tap(tab(details, 2));
        assertEquals(List.of("aberrant", "abstain", "acumen", "adamant", "alacrity", "ameliorate", "anomaly"), words(details));
        tap(tab(details, 3));
        assertEquals(List.of("abate"), words(details));
        assertEquals(2, units.getChildCount());
        // A unit row folds its words away and opens them again.
        tap(tab(details, 0));
        tap(units.getChildAt(0));
        assertEquals(10, words(details).size());
        tap(units.getChildAt(0));
        assertEquals(14, words(details).size());

        // A book the user does not hold: all its words wait in 全部 only.
        tap(((RecyclerView) books.findViewById(R.id.rv_tab)).getChildAt(1));
        details = open(books.findViewById(R.id.recycler), 2);
        assertEquals(List.of("全部", "(9)", "待学习", "(0)", "待复习", "(0)", "已记住", "(0)"), texts(details.findViewById(R.id.rv_tab)));
    }
}
