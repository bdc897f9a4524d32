package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;

import android.app.ActivityThread;

import backend.State;

import com.qd.gre.ui.activity.LoginActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Usage tracking: login reports a launch; the app's resume and pause report a time span. */
public class UsageTrackingTest extends AppRun {
    @Test
    public void launchAndTimeSpansReachTheServer() throws Exception {
        Activity main = launch();
        agreePrivacy();
        LoginActivity login = loginAs("13813600001");
        Instrumentation app = ActivityThread.currentActivityThread().getInstrumentation();
        app.callActivityOnPause(login);
        // The user leaves the app, comes back, and leaves again.
        background(app, main);
        app.callActivityOnResume(main);
        settle();
        background(app, main);

        int userId;
        List<State.ActionEvent> events;
        synchronized (server.state) {
            userId = server.state.userByMobile("13813600001").id;
            events = new ArrayList<>(server.state.actionEvents);
        }
        State.ActionEvent launch = events.stream().filter(e -> e.actionType == 2).findFirst().get();
        assertEquals(userId, launch.userId);
        State.ActionEvent span = events.get(events.size() - 1);
        assertEquals(1, span.actionType);
        assertEquals(userId, span.userId);
        assertFalse(span.beginTime.isEmpty());
        assertTrue(Long.parseLong(span.endTime) >= Long.parseLong(span.beginTime));

        // Back on the main screen leaves the app: one exit report.
        app.callActivityOnResume(main);
        main.onBackPressed();
        close(main);
        settle();
        synchronized (server.state) {
            assertEquals(List.of(userId), server.state.actionEvents.stream().filter(e -> e.actionType == 3).map(e -> e.userId).toList());
        }
    }

    @Test
    public void spanTheServerDoesNotHoldIsDropped() throws Exception {
        Activity main = launch();
        agreePrivacy();
        Instrumentation app = ActivityThread.currentActivityThread().getInstrumentation();
        // A span id left over that the server does not know: the end report is refused and the id forgotten.
        cn.droidlover.xdroidmvp.c.a_2.c(main).j("timeId", "999999");
        background(app, main);
        assertEquals("", cn.droidlover.xdroidmvp.c.a_2.c(main).f("timeId", "x"));
        int held;
        synchronized (server.state) {
            held = server.state.actionEvents.size();
        }
        background(app, main);
        synchronized (server.state) {
            assertEquals(held, server.state.actionEvents.size());
        }
    }

    /** Pauses the screen and lets the app's own pause (700 ms after its last screen) report. */
    private static void background(Instrumentation app, Activity activity) {
        app.callActivityOnPause(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }
}
