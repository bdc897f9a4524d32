/*
 * Opens live-course details from the course tab in four states and checks each. An upcoming live
 * shows a countdown, its teachers and recommended courses. A live whose start time is pushed to
 * five seconds ahead swaps the countdown for the video area once it starts. A replay plays its
 * video URL and records the watch on the server. A live on air opens a web page for its room.
 * After a local logout, tapping the replay's video starts exactly one login screen.
 */
package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.State;

import com.qd.gre.manager.UserSession;
import com.qd.gre.ui.activity.LiveDetailsActivity;
import com.qd.gre.ui.activity.LoginActivity;
import com.qd.gre.ui.activity.WebViewActivity;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

/** Live details with countdown, teachers and recommended courses; replay, live page, and the login gate. */
public class LiveDetailsTest extends LiveRun {
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsCountDownPlayTheReplayOpenTheLiveAndAskForOneLogin() throws Exception {
        Activity main = startLoggedIn("13900001221");
        View course = courseTab(main);

        tap(row(course, "GRE 词汇记忆方法"));
        // next returns the activity that main was last asked to start, as a LiveDetailsActivity.
        LiveDetailsActivity upcoming = next(main);
        assertEquals("GRE 词汇记忆方法", text(upcoming, R.id.tv_title));
        assertTrue(upcoming.findViewById(R.id.rl_no_video).isShown());
        // The day digits and then the hour digits of the countdown, joined with a space between
        // the two pairs.
        assertEquals("01 00", text(upcoming, R.id.tv_day_1) + text(upcoming, R.id.tv_day_2) + " " + text(upcoming, R.id.tv_h_1) + text(upcoming, R.id.tv_h_2));
        // texts collects every text shown under the content root, so teacher and course names can
        // be found anywhere on the page.
        List<String> shown = texts(upcoming.findViewById(android.R.id.content));
        assertTrue(shown.contains("王老师"));
        assertTrue(shown.contains("GRE 词汇精讲班"));

        synchronized (server.state) { // the same live, now starting in five seconds
            // liveTime is in epoch seconds, so adding 5 makes the live start five seconds from
            // now.
            for (State.Live l : server.state.lives) if (l.name.equals("GRE 词汇记忆方法")) l.liveTime = (int) (System.currentTimeMillis() / 1000) + 5;
        }
        tap(row(course, "GRE 词汇记忆方法"));
        LiveDetailsActivity soon = next(main);
        assertTrue(soon.findViewById(R.id.rl_no_video).isShown());
        // Polls until the video area shows, within the bound of 10 passed to waitFor.
        assertTrue(WordsRun.waitFor(() -> soon.findViewById(R.id.rl_video).isShown(), 10)); // the countdown hands over at the start

        tap(row(course, "GRE 写作开篇"));
        LiveDetailsActivity replay = next(main);
        tap(replay.findViewById(R.id.rl_video));
        View player = replay.findViewById(R.id.videoPlayer);
        // The player keeps its URL in a private field, read here by reflection.
        Field url = player.getClass().getDeclaredField("url");
        url.setAccessible(true);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals("https://media.example/replay/9503.mp4", url.get(player));
        synchronized (server.state) {
            // Playing the replay adds live 503 to the user's watch record on the server.
            assertTrue(server.state.watchRecords.get(server.state.userByMobile("13900001221").id).contains(503));
        }

        tap(row(course, "GRE 阅读长难句"));
        LiveDetailsActivity onAir = next(main);
        tap(onAir.findViewById(R.id.rl_video));
        Intent page = shadowOf(onAir).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The room's web address is passed to the web page under the "id" extra.
        assertEquals("https://live.example/room/502", page.getStringExtra("id"));

        // Only the local session is cleared; the replay screen stays open.
        UserSession.getInstance().setUser(null);
        tap(replay.findViewById(R.id.rl_video));
        int logins = 0;
        // Every started intent is drained, so the count shows that one tap asked for login once
        // and not several times.
        for (Intent started; (started = shadowOf(replay).getNextStartedActivity()) != null; )
            if (LoginActivity.class.getName().equals(started.getComponent().getClassName())) logins++;
        assertEquals(1, logins);
    }
}
