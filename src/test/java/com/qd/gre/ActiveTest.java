package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import com.qd.gre.ui.activity.ActiveActivity;
import com.qd.gre.ui.activity.ActiveDetailActivity;
import com.qd.gre.ui.activity.BookDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Events, opened from the Mine page; an event's detail, joining its book, and the book it names. */
public class ActiveTest extends AppRun {
    Activity main;

    /** Logged in with a plan on the default book; opens 我的活动 from the Mine page. */
    ActiveActivity openEvents(String mobile) throws Exception {
        main = startWithPlan(mobile);
        tap(main.findViewById(R.id.tv_tab_3));
        tap(main.findViewById(R.id.tv_active));
        return reopen(main);
    }

    static ActiveActivity reopen(Activity from) {
        ActiveActivity events = build(ActiveActivity.class, shadowOf(from).getNextStartedActivity());
        settle();
        return events;
    }

    /** "bookId:planUnit" for each book the server holds for the user. */
    List<String> held(String mobile) {
        List<String> out = new ArrayList<>();
        synchronized (server.state) {
            for (State.UserBook ub : server.state.userBooksOf(server.state.userByMobile(mobile))) out.add(ub.bookId + ":" + ub.planUnit);
        }
        return out;
    }

    @Test
    public void openAnEventJoinItAndSeeItsBook() throws Exception {
        ActiveActivity events = openEvents("13800011201");
        RecyclerView list = events.findViewById(R.id.rv_1);
        assertEquals(List.of("参与活动", "参与活动"), texts(list)); // the type-2 event is not listed

        offline(true); // a detail that did not load: its join button and book row do nothing
        tap(list.getChildAt(0));
        ActiveDetailActivity unloaded = build(ActiveDetailActivity.class, shadowOf(events).getNextStartedActivity());
        settle();
        offline(false);
        tap(unloaded.findViewById(R.id.tv_btn));
        tap(unloaded.findViewById(R.id.rl_1));
        assertNull(shadowOf(unloaded).getNextStartedActivity());
        assertEquals(List.of("1:1"), held("13800011201"));

        tap(list.getChildAt(0));
        ActiveDetailActivity detail = build(ActiveDetailActivity.class, shadowOf(events).getNextStartedActivity());
        settle();
        assertEquals(List.of("高频词 21 天打卡", "GRE 高频词汇"), texts(detail.getWindow().getDecorView()).subList(1, 3));
        tap(detail.findViewById(R.id.tv_btn));
        assertEquals(List.of("1:1", "2:0"), held("13800011201"));
        assertEquals("已参与", ((android.widget.TextView) detail.findViewById(R.id.tv_btn)).getText().toString());
        assertEquals(List.of("已参与", "参与活动"), texts(list));

        tap(detail.findViewById(R.id.rl_1));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(2, next.getIntExtra("id", 0)); // the event's book, not the event (id 12)
        BookDetailsActivity book = build(BookDetailsActivity.class, next);
        settle();
        assertEquals(List.of("全部", "(9)", "待学习", "(9)", "待复习", "(0)", "已记住", "(0)"), texts(book.findViewById(R.id.rv_tab)));
    }

    @Test
    public void joinFromTheListAndMarksComeFromTheBooksHeld() throws Exception {
        ActiveActivity events = openEvents("13800011202");
        RecyclerView list = events.findViewById(R.id.rv_1);
        tap(list.getChildAt(1).findViewById(R.id.tv_btn));
        assertEquals(List.of("1:1", "3:0"), held("13800011202"));
        assertEquals(List.of("参与活动", "已参与"), texts(list));

        // Opened again: the mark comes from the books the server holds; the joined event's detail shows it too.
        events.finish();
        tap(main.findViewById(R.id.tv_active));
        events = reopen(main);
        list = events.findViewById(R.id.rv_1);
        assertEquals(List.of("参与活动", "已参与"), texts(list));
        tap(list.getChildAt(1));
        ActiveDetailActivity detail = build(ActiveDetailActivity.class, shadowOf(events).getNextStartedActivity());
        settle();
        assertEquals("已参与", ((android.widget.TextView) detail.findViewById(R.id.tv_btn)).getText().toString());
        // A tap on a joined event's button sends nothing.
        synchronized (server.state) {
            server.state.userBooks.values().removeIf(ub -> ub.bookId == 3);
        }
        tap(list.getChildAt(1).findViewById(R.id.tv_btn));
        tap(detail.findViewById(R.id.tv_btn));
        assertEquals(List.of("1:1"), held("13800011202"));
    }
}
