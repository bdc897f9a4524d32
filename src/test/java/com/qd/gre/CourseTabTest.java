/*
 * Checks the course tab's banner, selected courses and lives by day, and the screen or URL each
 * tap opens, read from the next started intent. Two rules are then driven directly. The fragment
 * groups a given list of lives into day rows. The course adapter picks a button label from status,
 * replay video and the stored subscriptions.
 */
package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qd.gre.adapter.CourseAdapter;
import com.qd.gre.manager.SubscribeManager;
import com.qd.gre.model.CourseBean;
import com.qd.gre.ui.activity.LiveActivity;
import com.qd.gre.ui.activity.LiveDetailsActivity;
import com.qd.gre.ui.activity.SignUp1Activity;
import com.qd.gre.ui.activity.WebView2Activity;
import com.qd.gre.ui.fragment.CourseFragment;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The course tab (banner, selected courses, lives by day) and where each entry leads; its rules. */
public class CourseTabTest extends LiveRun {
    @Test
    public void courseTabShowsItsPartsAndEachEntryOpensItsScreen() throws Exception {
        Activity main = startLoggedIn("13900001201");
        View course = courseTab(main);
        List<String> shown = texts(course);
        assertTrue(shown.containsAll(Arrays.asList("GRE 写作开篇", "观看回放", "GRE 阅读长难句", "正在直播", "GRE 词汇记忆方法", "立即预约",
                "GRE 词汇精讲班", "词汇", "录播", "￥ 199", "GRE 阅读提分班", "￥ 299")));
        assertEquals(3, ((RecyclerView) course.findViewById(R.id.rv_1)).getChildCount()); // three lives on three days

        tap(((Banner) course.findViewById(R.id.banner)).getChildAt(0));
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals(WebView2Activity.class.getName(), banner.getComponent().getClassName());
        // The banner passes its page URL in the "id" extra, beside a "title" extra.
        assertEquals("https://m.portal.example/live.html", banner.getStringExtra("id"));
        assertEquals("直播课程推荐", banner.getStringExtra("title"));

        View selected = row(course.findViewById(R.id.rv_2), "GRE 词汇精讲班");
        tap(selected);
        assertEquals("https://m.portal.example/course/vocab.html", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
        // The row itself opens the course page, while its tv_btn_2 button opens sign-up instead.
        tap(selected.findViewById(R.id.tv_btn_2));
        assertEquals(SignUp1Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tap(row(course.findViewById(R.id.rv_1), "GRE 写作开篇"));
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The live id travels as a string extra, not an int.
        assertEquals("503", details.getStringExtra("id"));

        tap(course.findViewById(R.id.ll_go_live));
        assertEquals(LiveActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(course.findViewById(R.id.ll_btn));
        assertEquals(SignUp1Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds a bare live course. Its liveTime is in seconds, cut to int, and its endTime is one
     * hour later.
     */
    private static CourseBean course(int id, int status, int backVideo, long liveTimeMillis) {
        CourseBean bean = new CourseBean();
        bean.id = id;
        bean.name = "live " + id;
        bean.status = status;
        bean.backVideo = backVideo;
        // For a = 1,800,000,000,000 ms this gives 1,800,000,000 s, which still fits below
        // Integer.MAX_VALUE (2,147,483,647).
        bean.liveTime = (int) (liveTimeMillis / 1000);
        bean.endTime = bean.liveTime + 3600;
        return bean;
    }

    @Test
    public void livesGroupByNeighbouringDaysAndButtonsFollowStatus() throws Exception {
        Activity main = startLoggedIn("13900001202");
        View view = courseTab(main);
        // The course tab's fragment is the second one in the fragment manager.
        CourseFragment fragment = (CourseFragment) main.getFragmentManager().getFragments().get(1);
        RecyclerView days = view.findViewById(R.id.rv_1);
        long day = 86_400_000L, a = 1_800_000_000_000L;
        // Lives 1 and 2 share day a, live 3 is a day later, and live 4 is back on day a. Only
        // neighbours in the given order share a row, so live 4 starts a third row and the count is
        // 3, not 2.
        fragment.showCoursesByTime(new ArrayList<>(Arrays.asList(course(1, 1, 0, a), course(2, 1, 0, a + 60_000),
                course(3, 1, 0, a + day), course(4, 1, 0, a + 120_000))));
        assertEquals(3, days.getChildCount());
        assertEquals(Arrays.asList("live 1", "live 2"), titles(days.getChildAt(0).findViewById(R.id.rv_1)));
        // The second row's header is day a + 1 formatted by f.a_2.d.
        assertEquals(cn.droidlover.xdroidmvp.f.a_2.d(a + day), texts(days.getChildAt(1).findViewById(R.id.tv_time)).get(0));
        assertEquals(Arrays.asList("live 4"), titles(days.getChildAt(2).findViewById(R.id.rv_1)));
        // An empty list leaves no day rows at all.
        fragment.showCoursesByTime(new ArrayList<>());
        assertEquals(0, days.getChildCount());

        // Course id 2 is stored as subscribed, which turns its label to 取消预约.
        SubscribeManager.getInstance().saveSubscribeList(new ArrayList<>(Arrays.asList(2)));
        RecyclerView list = new RecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        CourseAdapter adapter = new CourseAdapter(main);
        list.setAdapter(adapter);
        // Status 1 gives 立即预约, or 取消预约 when subscribed, and status 2 gives 正在直播. Status 3 gives
        // 直播结束 without a replay video (backVideo 0) and 观看回放 with one. Status 4 gives 观看回放.
        adapter.d(Arrays.asList(course(1, 1, 0, a), course(2, 1, 0, a), course(3, 2, 0, a), course(4, 3, 0, a),
                course(5, 3, 9, a), course(6, 4, 9, a)));
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            labels.add(texts(list.getChildAt(i).findViewById(R.id.tv_btn_2)).get(0));
        assertEquals(Arrays.asList("立即预约", "取消预约", "正在直播", "直播结束", "观看回放", "观看回放"), labels);
        // tv_btn_1 shows for the not-yet-started live in row 0 and is gone for the live in row 2.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_btn_1).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.tv_btn_1).getVisibility());
    }
}
