/*
 * Seeds the server with two reserved lives and one watched live for a user, then opens the
 * reserved and watched lists from the Mine tab. It checks the titles in order, that the reserved
 * lives are fetched by one request carrying their ids, that the math tag narrows the reserved
 * list, and the watched list's one title.
 */
package com.qd.gre;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.qd.gre.ui.activity.SubLiveActivity;
import com.qd.gre.ui.activity.WatchLiveActivity;

import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;

/** My reserved lives and my watched lives, opened from the Mine tab. */
public class MyLivesTest extends LiveRun {
    @Test
    public void mineListsReservedAndWatchedLivesByCategory() throws Exception {
        Activity main = startLoggedIn("13900001241");
        synchronized (server.state) {
            int user = server.state.userByMobile("13900001241").id;
            // The reservations are set straight in server state as an ordered set of ids.
            server.state.subscriptions.put(user, new LinkedHashSet<>(Arrays.asList(501, 504)));
            server.state.watchRecords.put(user, new LinkedHashSet<>(Arrays.asList(503)));
        }
        tap(main.findViewById(R.id.tv_tab_3));
        tap(main.findViewById(R.id.tv_sub_live));
        SubLiveActivity reserved = next(main);
        RecyclerView list = reserved.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("GRE 词汇记忆方法", "GRE 数学速通"), titles(list));
        // Counts the app's logged requests whose URL asks for lives by ids; the reserved list
        // needs one.
        assertEquals(1, requests("GetLiveList?ids=").size());
        // Tapping the 数学 tag leaves only that category's live.
        tap(row(reserved.findViewById(R.id.rv_1), "数学"));
        assertEquals(Arrays.asList("GRE 数学速通"), titles(list));

        tap(main.findViewById(R.id.tv_watch_live));
        WatchLiveActivity watched = next(main);
        assertEquals(Arrays.asList("GRE 写作开篇"), titles(watched.findViewById(R.id.recycler_view)));
    }
}
