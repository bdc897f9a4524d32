/*
 * Brushes one unit from home and follows it through the resume offer, pause, settings dialog,
 * result screen and next unit, all in one sequence of taps. Robolectric's MediaPlayer shadow keeps
 * every player that is created and gives each source a 500 ms duration, so audio plays without
 * real media. The steps rely on state left by earlier ones. Closing the first brush screen sets up
 * the resume offer. Pausing before the settings dialog lets the new 2-second interval apply once
 * 继续 is tapped. The final wait spans the rest of the unit until the result screen starts.
 */
package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.qd.gre.dialog.BrushSettingDialog;
import com.qd.gre.dialog.ConfirmDialog;
import com.qd.gre.ui.activity.BrushResultActivity;
import com.qd.gre.ui.activity.BrushWordsActivity;
import com.qd.gre.ui.activity.BrushWordsListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Brushing a unit's words from home: resume offer, pause, the settings dialog, the result and the next unit. */
public class BrushWordsTest extends WordsRun {
    @Test
    public void brushUnitResumePauseSettingsResultAndNextUnit() throws Exception {
        // Holds the shadow of each player in creation order, so the last entry is the player for
        // the word most recently voiced.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // MediaInfo(500, 0) gives a 500 ms duration and no preparation delay, so playback never
        // stalls the brush timer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Activity main = startWithPlan("13900001401");

        tap(main.findViewById(R.id.ll_btn_1));
        BrushWordsListActivity list = next(main, BrushWordsListActivity.class);
        ViewGroup rows = list.findViewById(R.id.rv_1);
        // Four unit rows, and index 3, the last, is the unit brushed here. That is why 下一个Unit
        // later wraps to the first unit.
        assertEquals(4, rows.getChildCount());
        assertEquals("List 2 Unit4", ((TextView) rows.getChildAt(3).findViewById(R.id.tv_title)).getText().toString());
        tap(rows.getChildAt(3).findViewById(R.id.tv_btn));
        BrushWordsActivity brush = nextNow(list, BrushWordsActivity.class);
        assertEquals("assuage", text(brush, R.id.tv_name));
        // "1/3" is the first of the unit's three words; the result screen later reports the same
        // 3.
        assertEquals("1/3", text(brush, R.id.tv_header_title));
        assertEquals(3, ((ProgressBar) brush.findViewById(R.id.progress)).getProgress());
        assertTrue(waitFor(() -> brush.findViewById(R.id.rv_1).isShown(), 5)); // the meaning follows the word
        close(brush);

        // The unit brushed last is offered again.
        tap(main.findViewById(R.id.ll_btn_1));
        // The ConfirmDialog appears over the list only because a unit was brushed and closed just
        // before.
        BrushWordsListActivity again = next(main, BrushWordsListActivity.class);
        tap(shown(ConfirmDialog.class).findViewById(R.id.tv_cancel)); // 继续
        BrushWordsActivity resumed = nextNow(again, BrushWordsActivity.class);
        assertEquals("assuage", text(resumed, R.id.tv_name));

        // Pause stops the timer; the settings dialog then sets 2 s, audio and a hidden meaning.
        tap(resumed.findViewById(R.id.rl_1));
        assertTrue(resumed.findViewById(R.id.ll_1).isShown());
        String word = text(resumed, R.id.tv_name);
        // While paused, the word must stay the same for 3.5 s, which is more than three intervals
        // at the default 1 second.
        assertFalse(waitFor(() -> !text(resumed, R.id.tv_name).equals(word), 3.5));
        tap(resumed.findViewById(R.id.iv_setting));
        BrushSettingDialog settings = shown(BrushSettingDialog.class);
        tap(settings.findViewById(R.id.tv_type_1));
        // Wheel row 1 gives "2秒", just as row 2 gives "3秒" on the settings screen.
        tapWheelRow(settings.findViewById(R.id.wheelView), 1);
        assertEquals("2秒", ((TextView) settings.findViewById(R.id.tv_type_1)).getText().toString());
        tap(itemWithText(settings.getWindow().getDecorView(), "关闭发音"));
        tap(itemWithText(settings.getWindow().getDecorView(), "隐藏释义"));
        settings.dismiss();
        // Taken before the tap, so the elapsed times below count from the moment of resuming.
        long resumedAt = System.currentTimeMillis();
        tap(itemWithText(resumed.getWindow().getDecorView(), "继续"));
        assertTrue(resumed.findViewById(R.id.rl_1).isShown());
        assertEquals(word, text(resumed, R.id.tv_name));
        // The current word is voiced from a URL built from the word itself.
        // DataSource.toDataSource makes the expected value comparable with the shadow's source.
        assertEquals(DataSource.toDataSource(resumed, Uri.parse("https://media.example/audio/" + word + ".mp3")), players.get(players.size() - 1).getDataSource());
        // The result of this wait is ignored; it only makes at least 2.5 s pass before checking
        // that the meaning is still hidden.
        waitFor(() -> System.currentTimeMillis() - resumedAt > 2500, 3);
        assertFalse(resumed.findViewById(R.id.rv_1).isShown()); // the meaning stays hidden
        assertTrue(waitFor(() -> !text(resumed, R.id.tv_name).equals(word), 8));
        assertTrue(System.currentTimeMillis() - resumedAt >= 3900); // 2 s + 2 s now

        // After the last word: the result lists the unit's words, and "next" goes on (after the last unit, to the first).
        assertTrue(waitFor(() -> shadowOf(resumed).peekNextStartedActivity() != null, 12));
        BrushResultActivity result = next(resumed, BrushResultActivity.class);
        assertEquals("UNIT4", text(result, R.id.tv_title));
        assertEquals("3", text(result, R.id.tv_size));
        assertTrue(texts(result.findViewById(R.id.rv_1)).containsAll(List.of("assuage", "audacious", "austere")));
        tap(itemWithText(result.getWindow().getDecorView(), "下一个Unit"));
        // Unit4 was the last of the four rows, so "next" wraps to the first unit. Its "1/4" and
        // zero progress differ from Unit4's "1/3" and 3.
        BrushWordsActivity first = nextNow(result, BrushWordsActivity.class);
        assertEquals("abate", text(first, R.id.tv_name));
        assertEquals("1/4", text(first, R.id.tv_header_title));
        assertEquals(0, ((ProgressBar) first.findViewById(R.id.progress)).getProgress());
    }
}
