/*
 * Checks the word detail dialog reached through search, and the collect toggle in it, against the
 * collects stored in `server.state`. The test searches for a word, opens the first result, and
 * compares each field of the dialog. It then toggles 收藏 twice and checks that the server follows
 * each change. A second search shows that a word with an empty example list still shows its
 * meaning.
 */
package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.qd.gre.dialog.WordDetailDialog;
import com.qd.gre.ui.activity.SearchActivity;

import java.util.List;

import org.junit.Test;

/** A word's detail (phonetic, meanings with examples, questions, level) and the collect toggle the server keeps. */
public class WordDetailTest extends WordsRun {
    /**
     * `getOrDefault` with an empty set makes a user without any collects read as false.
     */
    boolean collected(String mobile, int wordId) {
        synchronized (server.state) {
            return server.state.collects.getOrDefault(server.state.userByMobile(mobile).id, java.util.Set.of()).contains(wordId);
        }
    }

    @Test
    public void detailShowsTheWordAndCollectToggles() throws Exception {
        // The change is made under the lock before the app starts, so every request afterwards
        // sees the empty example list.
        synchronized (server.state) { server.state.words.get(1002).example = "[]"; } // aberrant: a meaning, no examples
        Activity main = startWithPlan("13900001801");
        tap(main.findViewById(R.id.ll_search));
        SearchActivity search = next(main, SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("abate");
        // `settle` lets the search results arrive before the first row is tapped.
        settle();
        tap(((ViewGroup) search.findViewById(R.id.rv_2)).getChildAt(0));

        WordDetailDialog detail = shown(WordDetailDialog.class);
        assertEquals("abate", text(detail, R.id.nameText));
        assertEquals("美.[əˈbeɪt]", text(detail, R.id.phoneticText));
        assertEquals("subside, wane", text(detail, R.id.equivalentText));
        assertTrue(texts(detail.findViewById(R.id.firstRecycler)).containsAll(List.of("v. 减轻，减弱", "The storm began to abate.", "暴风雨开始减弱。")));
        // The second list holds the word's question together with its answer.
        assertTrue(texts(detail.findViewById(R.id.secondRecycler)).containsAll(List.of("The pain did not ___ until morning.", "abate")));
        RatingBar level = detail.findViewById(R.id.ratingBar);
        assertTrue(level.isShown());
        // A level of 0 is expected here, compared with a tolerance of 0.
        assertEquals(0, level.getRating(), 0);

        assertFalse(detail.findViewById(R.id.collectButton).isSelected());
        // Each tap on the layout flips the button's selected state and the server's collect for
        // word 1001 together.
        tap(detail.findViewById(R.id.collectLayout));
        assertTrue(detail.findViewById(R.id.collectButton).isSelected());
        assertTrue(collected("13900001801", 1001));
        tap(detail.findViewById(R.id.collectLayout));
        assertFalse(detail.findViewById(R.id.collectButton).isSelected());
        assertFalse(collected("13900001801", 1001));

        detail.dismiss();
        ((EditText) search.findViewById(R.id.et_search)).setText("aberrant");
        settle();
        tap(((ViewGroup) search.findViewById(R.id.rv_2)).getChildAt(0));
        assertTrue(texts(shown(WordDetailDialog.class).findViewById(R.id.firstRecycler)).contains("adj. 异常的，偏离正道的"));
    }
}
