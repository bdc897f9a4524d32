package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import backend.State;

import com.qd.gre.dialog.WordDetailDialog;
import com.qd.gre.dialog.WordSettingDialog;
import com.qd.gre.manager.BookManager;
import com.qd.gre.model.BookDetailsBean;
import com.qd.gre.ui.activity.StudyActivity;
import com.qd.gre.ui.activity.StudyFinishActivity;
import com.qd.gre.ui.activity.StudyNestActivity;
import com.qd.gre.ui.activity.StudyResultActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Study today's unit, its result, re-study and the finish screen. */
public class StudyTest extends AppRun {
    /**
     * Filled by the create listener from `serveAudio`, in creation order, so the last entry is the
     * newest player the app made.
     */
    final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** The media player (a device) plays what the media host, the backend stand-in, serves for each word. */
    void serveAudio() throws Exception {
        // The URLs are copied out under the lock so that the HTTP requests below run without
        // holding `server.state`.
        List<String> urls = new ArrayList<>();
        synchronized (server.state) { for (State.Word w : server.state.words.values()) urls.add(w.audio); }
        for (String url : urls) {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + new URL(url).getPath()).openConnection();
            if (c.getResponseCode() == 200 && c.getInputStream().readAllBytes().length > 0)
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url)), new ShadowMediaPlayer.MediaInfo(400, 0));
        }
        // A new player created after this point lands in `players`, so this has to be set before
        // the screen that plays audio is created.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Logged in with a plan, taps 去学习 on home. */
    StudyActivity startStudy(String mobile) throws Exception {
        // Runs before the app starts so that both the media info and the player listener are in
        // place when the study screen plays its first word.
        serveAudio();
        Activity main = startWithPlan(mobile);
        tap(main.findViewById(R.id.tv_btn));
        return next(main, StudyActivity.class);
    }

    /** Passes every page of the study screen; returns the result screen. */
    static StudyResultActivity passAll(StudyActivity study) {
        while (!study.isFinishing()) tap(study.findViewById(R.id.tv_btn_2));
        // The loop stops once the study screen is finishing, and `next` then expects the result
        // screen to have been started from it.
        return next(study, StudyResultActivity.class);
    }

    /**
     * Reads whichever entry the map yields first, so it assumes a single user's entry; it throws
     * NoSuchElementException if nothing is memorized yet, and returns a copy taken under the lock.
     */
    Set<Integer> memorized() {
        synchronized (server.state) { return Set.copyOf(server.state.memorized.values().iterator().next()); }
    }

    /**
     * Same snapshot as `memorized`, but over the collected words.
     */
    Set<Integer> collected() {
        synchronized (server.state) { return Set.copyOf(server.state.collects.values().iterator().next()); }
    }

    @Test
    public void studyUnitPagesWordByWordAndSendsMemorized() throws Exception {
        StudyActivity study = startStudy("13900000601");
        View root = study.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(List.of("1/4", "abate")));
        // The newest player must already be playing the first word when the screen opens.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // The first tap adds word 1001 (abate) to the collection, and the second tap removes it
        // again.
        tap(study.findViewById(R.id.tv_btn_collection));
        assertEquals(Set.of(1001), collected());
        tap(study.findViewById(R.id.tv_btn_collection));
        assertTrue(collected().isEmpty());
        tap(study.findViewById(R.id.tv_memorize));
        assertEquals("加入熟记词成功", ShadowToast.getTextOfLatestToast());
        // The same player then receives the second word's audio; no new player is taken from the
        // list.
        assertTrue(texts(root).containsAll(List.of("2/4", "aberrant")));
        assertEquals(DataSource.toDataSource(study, Uri.parse("https://media.example/audio/aberrant.mp3")), player.getDataSource());
        tap(study.findViewById(R.id.tv_btn_1));
        shown(WordDetailDialog.class).dismiss();
        // After the detail dialog is closed, the page itself still keeps the meaning hidden.
        assertFalse(texts(root).contains("adj. 异常的，偏离正道的"));
        tap(study.findViewById(R.id.iv_setting));
        // The second option of the setting dialog's second list turns the meaning on for the page
        // underneath.
        tap(((ViewGroup) shown(WordSettingDialog.class).findViewById(R.id.secondRecycler)).getChildAt(1)); // 显示
        assertTrue(texts(root).contains("adj. 异常的，偏离正道的"));
        // Two more passes bring the screen to the fourth and last word.
        tap(study.findViewById(R.id.tv_btn_2));
        tap(study.findViewById(R.id.tv_btn_2));
        offline(true); // the last word's 熟记 sends the memorized words: no network, then a refusal, keep the screen
        tap(study.findViewById(R.id.tv_memorize));
        assertEquals("无网络连接", ShadowToast.getTextOfLatestToast());
        offline(false);
        Map<Integer, State.UserBook> books;
        // The user's books are saved and cleared in one locked step, so the next submission meets
        // a server without the book; they are put back at the restore step below.
        synchronized (server.state) {
            books = new HashMap<>(server.state.userBooks);
            server.state.userBooks.clear();
        }
        tap(study.findViewById(R.id.tv_memorize));
        assertEquals("单词书不存在", ShadowToast.getTextOfLatestToast());
        // A refused submission must leave the study screen open so that 熟记 can be tried again.
        assertFalse(study.isFinishing());
        synchronized (server.state) { server.state.userBooks.putAll(books); }
        tap(study.findViewById(R.id.tv_memorize));
        // Only the first word and the last word were marked 熟记, so exactly 1001 and 1004 are
        // stored.
        assertEquals(Set.of(1001, 1004), memorized());
        StudyResultActivity result = next(study, StudyResultActivity.class);
        // The result screen marks the two memorized words with 已加入.
        assertTrue(texts(result.getWindow().getDecorView()).containsAll(List.of("abate", "acumen", "已加入")));
    }

    @Test
    public void resultRowsMemorizeAndCollectAndContinueFinishesTheDay() throws Exception {
        // All pages are passed without marking anything, so any memorize or collect comes from the
        // result rows alone.
        StudyResultActivity result = passAll(startStudy("13900000602"));
        ViewGroup rows = result.findViewById(R.id.rv_1);
        // The row order follows the word ids: row 2 is word 1003 and row 1 is word 1002, as the
        // two assertions below trace.
        tap(rows.getChildAt(2).findViewById(R.id.tv_memorize));
        tap(rows.getChildAt(1).findViewById(R.id.iv_collect));
        assertEquals(Set.of(1003), memorized());
        assertEquals(Set.of(1002), collected());
        assertEquals(List.of("abstain", "v. 戒除，弃权", "已加入"), texts(rows.getChildAt(2)));
        // 下一步 records unit 101 as completed on the user's book before the finish screen opens.
        tap(itemWithText(result.getWindow().getDecorView(), "下一步"));
        synchronized (server.state) { assertEquals(Set.of(101), server.state.userBooks.values().iterator().next().completed.keySet()); }
        next(result, StudyFinishActivity.class);
    }

    @Test
    public void restudyReportsForgottenAndEndsOnFinish() throws Exception {
        // Re-study starts from a result screen reached without marks.
        StudyResultActivity result = passAll(startStudy("13900000603"));
        tap(itemWithText(result.getWindow().getDecorView(), "再学一遍"));
        StudyNestActivity nest = next(result, StudyNestActivity.class);
        View root = nest.getWindow().getDecorView();
        assertTrue(texts(root).containsAll(List.of("1/4", "abate", "The storm began to abate.", "不认识")));
        tap(nest.findViewById(R.id.tv_btn_3)); // 不认识
        // One 不认识 counts a single forget for word 1001 and moves on to the next word.
        synchronized (server.state) { assertEquals(Integer.valueOf(1), server.state.forgets.values().iterator().next().get(1001)); }
        assertTrue(texts(root).contains("aberrant"));
        while (!nest.isFinishing()) tap(nest.findViewById(R.id.tv_btn_2));
        next(nest, StudyFinishActivity.class);
    }

    @Test
    public void finishScreenShowsUnitAndNextStep() throws Exception {
        StudyResultActivity result = passAll(startStudy("13900000604"));
        tap(itemWithText(result.getWindow().getDecorView(), "下一步"));
        StudyFinishActivity finish = next(result, StudyFinishActivity.class);
        // Only the first two texts are compared: the unit line and the button.
        assertEquals(List.of("已完成UNIT 1新词的学习", "完成今日任务"), texts(finish.getWindow().getDecorView()).subList(0, 2));
        tap(finish.findViewById(R.id.tv_btn_1));
        assertTrue(finish.isFinishing());
        // Closing the finish screen starts no other screen.
        assertNull(shadowOf(finish).getNextStartedActivity());
    }

    /** Which unit study opens: by the last unit learned on an earlier day and the units learned today. */
    @Test
    public void unitArithmetic() {
        // Three units with ids 101, 102 and 103, in this order.
        List<BookDetailsBean> units = new ArrayList<>();
        for (int id : new int[]{101, 102, 103}) {
            BookDetailsBean b = new BookDetailsBean();
            b.unitId = id;
            units.add(b);
        }
        BookManager m = BookManager.getInstance();
        m.setBookDetails(units, 1);
        // The four cases show the rule: take the unit after the last one learned on an earlier day
        // (the first unit when that is 0), then move on by the count learned today; for example,
        // (101, 1) gives 101, then 102, then 103.
        assertEquals(101, m.findUnitOffset(0, 0).unitId);   // first day, nothing learned
        assertEquals(102, m.findUnitOffset(0, 1).unitId);   // first day, one unit learned today
        assertEquals(102, m.findUnitOffset(101, 0).unitId); // next day after unit 101
        assertEquals(103, m.findUnitOffset(101, 1).unitId); // next day, one more learned today
        // An id of 0 falls back to the first unit.
        assertEquals(101, m.findUnitById(0).unitId);
        assertEquals(103, m.findUnitById(103).unitId);
        assertEquals(102, m.findUnitAfter(101).unitId);
        // There is no unit after the last one, so the result is null.
        assertNull(m.findUnitAfter(103));
    }
}
