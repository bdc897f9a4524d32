/*
 * Checks the review flow reached from home's review panel. withDueUnits makes units due by
 * studying one per launch and moving every stored date back a day, so the server sees each unit as
 * studied earlier. The style picker then opens ReviewType1Activity, whose cards turn by
 * themselves, or ReviewType2Activity, the flash cards. Finishing a unit leads to
 * ReviewResultActivity and, once no unit is left, to StudyFinishActivity. Memorized, forgotten and
 * collected words and today's reviewed units are read back from server state under its lock, and a
 * MediaPlayer hook exposes the audio state.
 */
package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import backend.State;

import com.qd.gre.ui.activity.ReviewResultActivity;
import com.qd.gre.ui.activity.ReviewStyleActivity;
import com.qd.gre.ui.activity.ReviewType1Activity;
import com.qd.gre.ui.activity.ReviewType2Activity;
import com.qd.gre.ui.activity.StudyActivity;
import com.qd.gre.ui.activity.StudyFinishActivity;
import com.qd.gre.ui.activity.StudyResultActivity;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Choose a review style, both review types and the review result. */
public class ReviewTest extends AppRun {
    /**
     * The shadow of the last MediaPlayer the app created, set by the create listener; null until
     * one is created.
     */
    ShadowMediaPlayer player;

    @Before
    public void mediaPlayer() {
        // Every data source reports a 400 ms duration and no preparation delay, so the app's audio
        // can prepare and start under the test clock.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(400, 0));
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player = shadow);
    }

    /** Studies today's next unit from home: every page passed, then continue on the result. */
    static void studyNextUnit(Activity main) {
        tap(main.findViewById(R.id.ll_type_1));
        tap(main.findViewById(R.id.tv_btn));
        StudyActivity study = next(main, StudyActivity.class);
        StudyResultActivity result = StudyTest.passAll(study);
        // itemWithText finds 下一步 by its visible text on the study result, which leads past that
        // screen.
        tap(itemWithText(result.getWindow().getDecorView(), "下一步"));
    }

    /** A day passes for the server: every stored study and clock-in date moves one day back. */
    void nextDay() {
        // Moving the stored dates back, rather than the clock forward, makes today's study look
        // like yesterday's, so on the next launch the unit is due for review.
        synchronized (server.state) {
            for (State.UserBook ub : server.state.userBooks.values())
                for (Map.Entry<Integer, String> e : ub.completed.entrySet()) e.setValue(LocalDate.parse(e.getValue()).minusDays(1).toString());
            for (State.ClockIn c : server.state.clockIns.values()) c.date = LocalDate.parse(c.date).minusDays(1).toString();
        }
    }

    /** Learns one unit a day for `units` days; the next day opens the app on home's review panel. */
    Activity withDueUnits(String mobile, int units) throws Exception {
        Activity main = startWithPlan(mobile);
        // Each round studies one unit, ages it and relaunches so home reloads from the server;
        // with units = 2, units 101 and 102 are both due.
        for (int i = 0; i < units; i++) {
            studyNextUnit(main);
            nextDay();
            main = launch();
        }
        // ll_type_2 switches home to its review panel, whose tv_btn is the 去复习 that openStyles
        // taps.
        tap(main.findViewById(R.id.ll_type_2));
        return main;
    }

    /** Home's 去复习 with no stored style opens the style picker. */
    static ReviewStyleActivity openStyles(Activity main) {
        tap(main.findViewById(R.id.tv_btn));
        return next(main, ReviewStyleActivity.class);
    }

    /** Ticks "记住我的选择" (the box beside the styles). */
    static void remember(ReviewStyleActivity style) {
        // The checkbox has no id of its own: it is the first child of the view that follows rv_1
        // in their shared parent, so reordering that layout breaks this lookup.
        View styles = style.findViewById(R.id.rv_1);
        ViewGroup page = (ViewGroup) styles.getParent();
        tap(((ViewGroup) page.getChildAt(page.indexOfChild(styles) + 1)).getChildAt(0));
    }

    /** The "极速复习" tile: the second of the first grid row. */
    static View quick(ReviewStyleActivity style) {
        // Tapping confirm without choosing a tile opens Flash Card, as the flash-card test shows;
        // this picks index 1 instead.
        return ((ViewGroup) ((ViewGroup) style.findViewById(R.id.rv_1)).getChildAt(0)).getChildAt(1);
    }

    Set<Integer> memorized() {
        // Reads the first entry's set, so it expects a single user with memorized words; it is
        // copied under the lock so later server writes can't change what is returned.
        synchronized (server.state) { return Set.copyOf(server.state.memorized.values().iterator().next()); }
    }

    @Test
    public void styleChoiceOpensItsTypeAndIsRemembered() throws Exception {
        ReviewStyleActivity style = openStyles(withDueUnits("13900000701", 1));
        assertTrue(texts(style.getWindow().getDecorView()).containsAll(List.of("Flash Card", "极速复习", "记住我的选择")));
        tap(quick(style)); // 极速复习
        remember(style);
        tap(style.findViewById(R.id.tv_btn_1));
        // 101 is the first unit studied, the one withDueUnits made due.
        assertEquals(101, next(style, ReviewType1Activity.class).getIntent().getIntExtra("unit", 0));
        // Remembering stores the quick style as review_style 1 in the app's preferences.
        assertEquals(1, style.getSharedPreferences("xdroidmvp_pref", 0).getInt("review_style", -1));
    }

    @Test
    public void timedCardsFollowBrushSettings() throws Exception {
        Activity main = withDueUnits("13900000702", 1);
        // commit writes the settings synchronously, before the review screen reads them.
        main.getSharedPreferences("xdroidmvp_pref", 0).edit().putInt("brush_setting_1", 1)
                .putBoolean("brush_setting_2", false).putBoolean("brush_setting_3", true).commit();
        ReviewStyleActivity style = openStyles(main);
        tap(quick(style));
        tap(style.findViewById(R.id.tv_btn_1));
        ReviewType1Activity review = next(style, ReviewType1Activity.class);
        View root = review.getWindow().getDecorView();
        assertTrue(texts(root).contains("abate"));
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState()); // brush_setting_2 off: audio plays
        // Up to 40 settles leaves room for the 1 s plus 2 s turn without hanging if the card never
        // turns.
        for (int i = 0; i < 40 && texts(root).contains("abate"); i++) settle(); // the card turns after 1 + 2 s
        assertTrue(texts(root).contains("aberrant"));
        assertEquals(View.GONE, review.findViewById(R.id.rv_1).getVisibility()); // brush_setting_3: meaning stays hidden
        // Each round pauses the auto-turn, then marks the card memorized, which moves on, until
        // the counter reads 4/4.
        while (!texts(root).contains("4/4")) {
            tap(review.findViewById(R.id.rl_1)); // pause
            tap(review.findViewById(R.id.tv_add)); // 熟记
        }
        tap(review.findViewById(R.id.rl_1));
        offline(true); // the last 熟记 sends the memorized words: without network the card stays
        tap(review.findViewById(R.id.tv_add));
        assertEquals("无网络连接", ShadowToast.getTextOfLatestToast());
        assertFalse(review.isFinishing());
        offline(false);
        tap(review.findViewById(R.id.tv_add));
        // abate, 1001, turned by itself before the loop began, so only 1002 to 1004 were marked
        // and sent.
        assertEquals(Set.of(1002, 1003, 1004), memorized());
        synchronized (server.state) { // the unit was reviewed elsewhere meanwhile: none is left
            // Marking 101 reviewed today leaves no due unit, so the result's 下一步 leads to
            // StudyFinishActivity instead of another review.
            for (State.ClockIn c : server.state.clockIns.values()) if (c.date.equals(LocalDate.now().toString())) c.reviewed.add(101);
        }
        ReviewResultActivity result = next(review, ReviewResultActivity.class);
        tap(itemWithText(result.getWindow().getDecorView(), "下一步"));
        next(result, StudyFinishActivity.class);
    }

    @Test
    public void flashCardsNextForgetMemorizeCollect() throws Exception {
        Activity main = withDueUnits("13900000703", 1);
        synchronized (server.state) { // four earlier reviews forgot "abate" and "aberrant"
            // A mutable HashMap, because the server updates these counts in place, as the 5 for
            // 1001 below shows.
            server.state.forgets.put(server.state.userByMobile("13900000703").id, new java.util.HashMap<>(Map.of(1001, 4, 1002, 4)));
        }
        ReviewStyleActivity style = openStyles(main);
        tap(style.findViewById(R.id.tv_btn_1)); // Flash Card
        ReviewType2Activity review = next(style, ReviewType2Activity.class);
        View root = review.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(List.of("1/4", "abate", "不记得")));
        assertEquals(View.VISIBLE, review.findViewById(R.id.tv_btn_1).getVisibility()); // the first card's tip too
        tap(review.findViewById(R.id.tv_btn_collection));
        tap(review.findViewById(R.id.tv_btn_3)); // 不记得
        synchronized (server.state) {
            // Collecting the first card stores 1001, and 不记得 raises its forget count from 4 to 5.
            assertEquals(Set.of(1001), server.state.collects.values().iterator().next());
            assertEquals(Integer.valueOf(5), server.state.forgets.values().iterator().next().get(1001));
        }
        assertTrue(texts(root).contains("aberrant"));
        assertEquals(View.VISIBLE, review.findViewById(R.id.tv_btn_1).getVisibility()); // forgotten 4 times: the tip
        tap(review.findViewById(R.id.tv_memorize));
        assertEquals("加入熟记词成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, review.findViewById(R.id.tv_btn_1).getVisibility());
        tap(review.findViewById(R.id.tv_btn_2));
        // The memorized words are sent only when leaving the last card, so this is the tap that
        // fails offline.
        offline(true); // the last card sends the memorized words: without network it stays
        tap(review.findViewById(R.id.tv_btn_2));
        assertEquals("无网络连接", ShadowToast.getTextOfLatestToast());
        assertFalse(review.isFinishing());
        offline(false);
        tap(review.findViewById(R.id.tv_btn_2));
        // Only aberrant was marked memorized in this run.
        assertEquals(Set.of(1002), memorized());
        // With userBooks empty, the result screen loads without any book status.
        synchronized (server.state) { server.state.userBooks.clear(); } // the book went away: the result gets no status
        ReviewResultActivity result = next(review, ReviewResultActivity.class);
        tap(result.findViewById(R.id.iv_back));
        tap(itemWithText(result.getWindow().getDecorView(), "返回"));
        assertTrue(result.isFinishing());
    }

    @Test
    public void resultReportsReviewedNextUnitThenFinish() throws Exception {
        // Two due units, 101 and 102, so the first result offers 下一步 into a second review.
        Activity main = withDueUnits("13900000704", 2);
        ReviewStyleActivity style = openStyles(main);
        remember(style);
        tap(style.findViewById(R.id.tv_btn_1));
        ReviewType2Activity review = next(style, ReviewType2Activity.class);
        while (!review.isFinishing()) tap(review.findViewById(R.id.tv_btn_2));
        ReviewResultActivity result = next(review, ReviewResultActivity.class);
        // Home, still open beneath, already counts one of the two units as reviewed.
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(List.of("已复习", "1", "/2 unit")));
        assertTrue(texts(result.getWindow().getDecorView()).containsAll(List.of("返回", "下一步")));
        tap(itemWithText(result.getWindow().getDecorView(), "下一步"));
        review = next(result, ReviewType2Activity.class);
        assertEquals(102, review.getIntent().getIntExtra("unit", 0));
        while (!review.isFinishing()) tap(review.findViewById(R.id.tv_btn_2));
        result = next(review, ReviewResultActivity.class);
        // With no unit left, the result offers tv_btn_2, which leads to the finish screen.
        tap(result.findViewById(R.id.tv_btn_2)); // 完成全部复习任务
        StudyFinishActivity finish = next(result, StudyFinishActivity.class);
        assertEquals(List.of("已完成全部复习任务", "我知道了"), texts(finish.getWindow().getDecorView()).subList(0, 2));
        synchronized (server.state) {
            State.ClockIn today = null;
            // Today's clock-in is found by its ISO date string and must list both reviewed units.
            for (State.ClockIn c : server.state.clockIns.values()) if (c.date.equals(LocalDate.now().toString())) today = c;
            assertEquals(Set.of(101, 102), today.reviewed);
        }
        assertTrue(texts(main.getWindow().getDecorView()).containsAll(List.of("已复习", "2", "/2 unit")));
    }
}
