package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import backend.State;

import cn.droidlover.xdroidmvp.c.a_2;

import com.contrarywind.view.WheelView;
import com.qd.gre.dialog.AutoDismissDialog;
import com.qd.gre.dialog.CountPickerDialog;
import com.qd.gre.manager.BookManager;
import com.qd.gre.ui.activity.MyWordBookActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The word-book screen opened from home's 切换单词书, with its two lists and the plan picker. */
public class WordBookTest extends AppRun {
    Activity main;
    MyWordBookActivity books;
    RecyclerView tabs, mine, all;

    /** Starts with a plan of 1 unit on the default book and opens the word books from home. */
    void openBooks(String mobile) throws Exception {
        main = startWithPlan(mobile);
        tap(main.findViewById(R.id.ll_change));
        books = build(MyWordBookActivity.class, shadowOf(main).getNextStartedActivity());
        settle();
        tabs = books.findViewById(R.id.rv_tab);
        mine = books.findViewById(R.id.rv_user_book);
        all = books.findViewById(R.id.recycler);
    }

    /** Taps the picker's count wheel the given rows below the middle (one row per count option), then confirms. */
    static void pickCount(int rows) {
        CountPickerDialog picker = shown(CountPickerDialog.class);
        WheelView wheel = picker.findViewById(2131362587);
        float row = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, wheel.getResources().getDisplayMetrics());
        float y = wheel.getHeight() / 2f + rows * row;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
        tap(picker.findViewById(R.id.tv_btn));
    }

    /** "bookId:planUnit:isCurrStudy" for each book the server holds for the user. */
    List<String> held(String mobile) {
        List<String> out = new ArrayList<>();
        synchronized (server.state) {
            for (State.UserBook ub : server.state.userBooksOf(server.state.userByMobile(mobile)))
                out.add(ub.bookId + ":" + ub.planUnit + ":" + ub.isCurrStudy);
        }
        return out;
    }

    static String homeBook(Activity main) {
        return texts(main.findViewById(R.id.fl_container)).get(1);
    }

    @Test
    public void addSwitchAndDeleteABook() throws Exception {
        openBooks("13800011001");
        tap(tabs.getChildAt(1));
        tap(all.getChildAt(1).findViewById(R.id.tv_btn_2)); // 添加 on GRE 高频词汇
        pickCount(1);
        assertEquals(List.of("1:1:1", "2:2:0"), held("13800011001"));

        tap(tabs.getChildAt(0));
        assertTrue(texts(mine.getChildAt(1)).contains("当前计划：每日2个单元，剩余1天"));
        tap(mine.getChildAt(1).findViewById(R.id.tv_btn_4)); // 设为当前
        assertEquals("GRE 高频词汇", homeBook(main));
        assertNotNull(shown(AutoDismissDialog.class));

        tap(mine.getChildAt(0).findViewById(R.id.tv_btn_3)); // 移除 the old book
        assertEquals(List.of("2:2:1"), held("13800011001"));
        assertEquals(1, mine.getChildCount());
    }

    @Test
    public void buttonsFollowEachBooksState() throws Exception {
        openBooks("13800011002");
        tap(tabs.getChildAt(1));
        tap(all.getChildAt(2).findViewById(R.id.tv_btn_2));
        pickCount(0);
        tap(tabs.getChildAt(0));
        tap(tabs.getChildAt(1));
        // All books: the current one is marked, a book held but not current has no button, the rest can be added.
        assertTrue(texts(all.getChildAt(0)).contains("学习中"));
        assertEquals(List.of("GRE 高频词汇", "历年真题中出现频率最高的词。", "共计9个词", "添加"), texts(all.getChildAt(1)));
        assertEquals(List.of("GRE 基础词汇", "备考起步阶段的基础词。", "共计9个词"), texts(all.getChildAt(2)));

        tap(tabs.getChildAt(0));
        assertEquals(List.of("学习中", "制定计划"), texts(mine.getChildAt(0)).subList(4, 6));
        assertEquals(List.of("移除", "设为当前"), texts(mine.getChildAt(1)).subList(4, 6));
    }

    @Test
    public void planChangeReloadsHomeAndSwitchClearsTheOldBooksState() throws Exception {
        openBooks("13800011003");
        tap(mine.getChildAt(0).findViewById(R.id.tv_btn_2)); // 制定计划 on the current book
        pickCount(2);
        assertEquals("计划已更新", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("1:3:1"), held("13800011003"));
        assertTrue(texts(main.findViewById(R.id.fl_container)).contains("/3 unit"));

        tap(tabs.getChildAt(1));
        tap(all.getChildAt(1).findViewById(R.id.tv_btn_2));
        pickCount(0);
        tap(tabs.getChildAt(0));
        // A switch the server refuses (the book went away meanwhile) leaves home as it was.
        synchronized (server.state) {
            server.state.userBooks.values().removeIf(ub -> ub.bookId == 2);
        }
        tap(mine.getChildAt(1).findViewById(R.id.tv_btn_4));
        assertNull(shown(AutoDismissDialog.class));
        assertEquals("GRE 核心词汇", homeBook(main));

        tap(tabs.getChildAt(1));
        tap(all.getChildAt(1).findViewById(R.id.tv_btn_2));
        pickCount(0);
        tap(tabs.getChildAt(0));
        a_2.c(books).h("brush_unit", 102);
        synchronized (server.state) { // the new book has no plan yet
            for (State.UserBook ub : server.state.userBooks.values()) if (ub.bookId == 2) ub.isSpecifyPlan = ub.planUnit = 0;
        }
        tap(main.findViewById(R.id.ll_type_2)); // home shows the review panel of the old book
        assertTrue(main.findViewById(R.id.rl_study_1).isShown()); // nothing to review
        tap(mine.getChildAt(1).findViewById(R.id.tv_btn_4));
        assertEquals(0, a_2.c(books).d("brush_unit", -1));
        assertEquals(2, BookManager.getInstance().getBook().id);
        assertEquals("GRE 高频词汇", homeBook(main));
        assertTrue(texts(main.findViewById(R.id.ll_study_1)).contains("/0 unit")); // no status of the old book
    }
}
