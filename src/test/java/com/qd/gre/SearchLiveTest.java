/*
 * Checks live-course search, opened from the live page on the course tab, over the 12 lives that
 * addLives creates. Each search runs through the keyboard's search action. The first page holds 10
 * results, scrolling to the end loads more, and a new keyword restarts paging. Searched keywords
 * become history, which a freshly built SearchLiveActivity lists newest first; tapping an entry
 * reruns that search, and deleting the history brings back the empty view.
 */
package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.qd.gre.ui.activity.LiveActivity;
import com.qd.gre.ui.activity.SearchLiveActivity;

import java.util.Arrays;

import org.junit.Test;

/** Live search with history, hot words and paged results. */
public class SearchLiveTest extends LiveRun {
    private static void search(SearchLiveActivity screen, String keyword) {
        EditText box = screen.findViewById(R.id.et_search);
        box.setText(keyword);
        // Sending IME_ACTION_SEARCH to the box is what starts the search; settle then lets the
        // results arrive.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void firstSearchRunsHistoryKeepsKeywordsAndResultsPage() throws Exception {
        addLives(12);
        Activity main = startLoggedIn("13900001231");
        tap(courseTab(main).findViewById(R.id.ll_go_live));
        LiveActivity live = next(main);
        tap(live.findViewById(R.id.et_search));
        SearchLiveActivity screen = next(live);
        assertEquals(Arrays.asList("词汇", "阅读", "写作"), texts(screen.findViewById(R.id.recycler_hot)));
        assertTrue(screen.findViewById(R.id.tv_no_view_title).isShown());
        RecyclerView results = screen.findViewById(R.id.recycler_view);

        search(screen, "阅读");
        assertEquals(Arrays.asList("GRE 阅读长难句"), titles(results));
        search(screen, "GRE 模考讲评");
        assertEquals(10, results.getChildCount());
        // Scrolling far past the end asks for the next page: 12 = 10 on the first page + the 2
        // that remain.
        results.scrollTo(0, 100_000);
        settle();
        assertEquals(12, results.getChildCount());
        search(screen, "GRE");
        results.scrollTo(0, 100_000);
        settle();
        assertEquals(16, results.getChildCount()); // a new search pages again
        // Commas, spaces and quotes in a keyword must come back unchanged from the stored history.
        search(screen, "写作, 开篇 \"A\"");

        // A null intent opens the screen fresh, so only the stored history carries over from the
        // first screen.
        SearchLiveActivity again = build(SearchLiveActivity.class, null);
        settle();
        assertEquals(Arrays.asList("写作, 开篇 \"A\"", "GRE", "GRE 模考讲评", "阅读"), texts(again.findViewById(R.id.recycler_key)));
        tap(row(again.findViewById(R.id.recycler_key), "阅读"));
        assertEquals(Arrays.asList("GRE 阅读长难句"), titles(again.findViewById(R.id.recycler_view)));
        tap(again.findViewById(R.id.tv_search));
        tap(again.findViewById(R.id.tv_delete_history));
        assertTrue(again.findViewById(R.id.tv_no_view_title).isShown());
    }
}
