/*
 * Drives the search screen from home as a learner: each test starts the app for its own mobile
 * number, taps the search entry and takes the SearchActivity that opens. search() types into the
 * field, lets the main looper settle and then reads the texts of the result list rv_2, so each
 * assertion sees the list after the screen has reacted. The first test walks the three states: the
 * unit list on an empty field, prefix matches, and a no-match panel that echoes the query and
 * links to feedback. The second test pins down the matching rule.
 */
package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.qd.gre.ui.activity.FeedBackActivity;
import com.qd.gre.ui.activity.SearchActivity;

import java.util.List;

import org.junit.Test;

/** Searching the current book's words by prefix, the unit list on an empty field, the no-match panel and its feedback link. */
public class WordSearchTest extends WordsRun {
    static List<String> search(SearchActivity screen, String s) {
        ((EditText) screen.findViewById(R.id.et_search)).setText(s);
        // settle() runs the main looper, so rv_2 is read only after the screen has handled the
        // text change.
        settle();
        return texts(screen.findViewById(R.id.rv_2));
    }

    @Test
    public void prefixListsWordsEmptyShowsUnitsNoMatchOffersFeedback() throws Exception {
        Activity main = startWithPlan("13900001701");
        tap(main.findViewById(R.id.ll_search));
        SearchActivity screen = next(main, SearchActivity.class);
        View units = screen.findViewById(R.id.rv_1);
        assertTrue(units.isShown());
        assertTrue(texts(units).containsAll(List.of("List 1 Unit1", "List 2 Unit4", "abate", "austere")));

        // Typing hides the unit list rv_1 and fills rv_2 with the matching words, in the order
        // listed.
        assertEquals(List.of("abate", "aberrant", "abstain"), search(screen, "ab"));
        assertFalse(units.isShown());
        assertTrue(search(screen, "zz").isEmpty());
        // The no-match panel ll_1 shows the failed query in tv_name.
        assertTrue(screen.findViewById(R.id.ll_1).isShown());
        assertEquals("zz", text(screen, R.id.tv_name));
        search(screen, "");
        assertTrue(units.isShown());
        assertFalse(screen.findViewById(R.id.ll_1).isShown());

        // A failing query brings the panel back before its tv_feedback link is tapped.
        search(screen, "zz");
        tap(screen.findViewById(R.id.tv_feedback));
        next(screen, FeedBackActivity.class);
    }

    @Test
    public void matchingIsCaseSensitivePrefixOverTheWholeBook() throws Exception {
        Activity main = startWithPlan("13900001702");
        tap(main.findViewById(R.id.ll_search));
        SearchActivity screen = next(main, SearchActivity.class);
        assertEquals(List.of("abate", "aberrant", "abstain", "acumen", "adamant", "alacrity", "ameliorate", "anomaly",
                "antipathy", "arduous", "articulate", "assuage", "audacious", "austere"), search(screen, "a"));
        assertEquals(List.of("austere"), search(screen, "austere"));
        assertTrue(search(screen, "Ab").isEmpty()); // case counts
        assertTrue(search(screen, "bate").isEmpty()); // inside a word is no prefix
        assertTrue(search(screen, "banal").isEmpty()); // another book's word
        // A query longer than the word matches nothing, even though the word is a prefix of it.
        assertTrue(search(screen, "abatement").isEmpty());
    }
}
