/*
 * Checks the live list screen and reservations. The first test adds 12 lives so the list needs
 * more than one page. It checks that a failed second page is asked for again on the next scroll to
 * the end, that category filters restart the paging, and that the status filter shows only
 * reserved lives. The second test reserves and cancels from the course tab and checks the server's
 * subscriptions, the toast and the button text after each step.
 */
package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qd.gre.ui.activity.LiveActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The live list with its filters and paging; reserving and cancelling from a course list. */
public class LiveListTest extends LiveRun {
    @Test
    public void liveListPagesOnScrollAndFiltersByCategoryStatusAndReservation() throws Exception {
        // 12 more lives push the total past one page.
        addLives(12);
        Activity main = startLoggedIn("13900001211");
        tap(courseTab(main).findViewById(R.id.ll_go_live));
        LiveActivity live = next(main);
        RecyclerView list = live.findViewById(R.id.recycler_view);
        // The first page shows 10 rows.
        assertEquals(10, list.getChildCount());
        offline(true);
        list.scrollTo(0, 100_000);
        settle();
        // With the network off, the second page fails and the rows stay at 10.
        assertEquals(10, list.getChildCount()); // the second page failed
        offline(false);
        // Scrolling back to the top and then to the end again is what asks for the failed page a
        // second time.
        list.scrollTo(0, 0);
        list.scrollTo(0, 100_000);
        settle();
        assertEquals(16, list.getChildCount()); // the next scroll to the end asks for it again
        tap(live.findViewById(R.id.tv_type_1));
        pick("词汇");
        // Picking a category restarts the list at one page of 10, and scrolling pages on to 13
        // rows.
        assertEquals(10, list.getChildCount());
        list.scrollTo(0, 100_000);
        settle();
        assertEquals(13, list.getChildCount()); // a filter starts the list again, and it pages again
        tap(live.findViewById(R.id.tv_type_1));
        pick("全部");

        tap(live.findViewById(R.id.tv_type_2));
        pick("已预约直播");
        assertEquals(0, list.getChildCount()); // nothing reserved yet
        tap(live.findViewById(R.id.tv_type_2));
        pick("全部");
        // Reserves a live from its row's own button, then the status filter should list only that
        // live.
        tap(row(list, "GRE 词汇记忆方法").findViewById(R.id.tv_btn_2));
        tap(live.findViewById(R.id.tv_type_2));
        pick("已预约直播");
        assertEquals(Arrays.asList("GRE 词汇记忆方法"), titles(list));

        tap(live.findViewById(R.id.tv_type_2));
        pick("全部");
        tap(live.findViewById(R.id.tv_type_1));
        pick("阅读");
        // The filter's label takes the picked category.
        assertEquals("阅读", ((TextView) live.findViewById(R.id.tv_type_1)).getText().toString());
        assertEquals(Arrays.asList("GRE 阅读长难句"), titles(list));
    }

    /**
     * Gives an empty set when the user has no subscriptions entry.
     */
    private Set<Integer> reserved(String mobile) {
        synchronized (server.state) {
            return server.state.subscriptions.getOrDefault(server.state.userByMobile(mobile).id, Collections.emptySet());
        }
    }

    @Test
    public void reservingAndCancellingTogglesTheButtonFromTheReservationRecord() throws Exception {
        Activity main = startLoggedIn("13900001212");
        View course = courseTab(main);
        tap(row(course, "GRE 词汇记忆方法").findViewById(R.id.tv_btn_2));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // Live 501 is the one reserved through that row.
        assertTrue(reserved("13900001212").contains(501));
        // The row is looked up again after each tap, and its button text follows the reservation.
        assertEquals("取消预约", texts(row(course, "GRE 词汇记忆方法").findViewById(R.id.tv_btn_2)).get(0));

        tap(row(course, "GRE 词汇记忆方法").findViewById(R.id.tv_btn_2));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reserved("13900001212").isEmpty());
        assertEquals("立即预约", texts(row(course, "GRE 词汇记忆方法").findViewById(R.id.tv_btn_2)).get(0));
    }
}
