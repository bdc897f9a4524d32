/*
 * Fills the server's collected or memorized words directly and checks that the home entries list
 * only the current book's words. Each word appears under its unit title, so the expected lists
 * alternate title and word.
 */
package com.qd.gre;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.qd.gre.ui.activity.CollectActivity;
import com.qd.gre.ui.activity.MemorizeActivity;

import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;

/** The collected words and the memorized words of the current book, from home. */
public class CollectTest extends WordsRun {
    @Test
    public void collectedWordsOfTheCurrentBookOnly() throws Exception {
        Activity main = startWithPlan("13900001901");
        synchronized (server.state) {
            // Collects are keyed by user id. Of the three ids, only 1006 and 1010 show below, so
            // 2001 is left out of the current book's list.
            server.state.collects.put(server.state.userByMobile("13900001901").id, new LinkedHashSet<>(List.of(1006, 2001, 1010)));
        }
        tap(main.findViewById(R.id.ll_btn_2));
        CollectActivity screen = next(main, CollectActivity.class);
        assertEquals("收藏夹", text(screen, R.id.tv_header_title));
        assertEquals("当前单词本：GRE 核心词汇", text(screen, R.id.tv_title));
        List<String> shown = texts(screen.findViewById(R.id.recycler));
        // The words keep the order of their units, each word following the title of its unit.
        assertEquals(List.of("List 1 Unit2", "alacrity", "List 2 Unit3", "arduous"), shown);
    }

    @Test
    public void memorizedWordsOfTheCurrentUserBook() throws Exception {
        Activity main = startWithPlan("13900002001");
        synchronized (server.state) {
            // Memorized words are keyed by the user book id, not the user id as collects are.
            int ub = server.state.current(server.state.userByMobile("13900002001")).id;
            server.state.memorized.put(ub, new LinkedHashSet<>(List.of(1002, 1009)));
        }
        tap(main.findViewById(R.id.ll_btn_3));
        MemorizeActivity screen = next(main, MemorizeActivity.class);
        assertEquals("熟记词", text(screen, R.id.tv_header_title));
        assertEquals("当前单词本：GRE 核心词汇", text(screen, R.id.tv_title));
        assertEquals(List.of("List 1 Unit1", "aberrant", "List 2 Unit3", "antipathy"), texts(screen.findViewById(R.id.recycler)));
    }
}
