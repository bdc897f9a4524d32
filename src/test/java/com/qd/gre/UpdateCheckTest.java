package com.qd.gre;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import backend.BackendServer;

import com.qd.gre.dialog.LayoutDialog;
import com.qd.gre.ui.activity.AboutUsActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mine → 设置 → 关于我们 → version row; a newer version on the server offers the update and downloads it. */
public class UpdateCheckTest extends AppRun {
    @Test
    public void newerVersionIsOfferedAndDownloadedWithProgress() throws Exception {
        Activity about = openAbout("13800000201");
        // Update type 1 is used here, which the offer dialog shows with its title in
        // `dialog_title`.
        newVersion(1);
        tap(about.findViewById(R.id.rl_version));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof LayoutDialog && offer.isShowing());
        assertEquals("版本 2.0", ((TextView) offer.findViewById(R.id.dialog_title)).getText().toString());
        // The JSON array set in `newVersion` is shown as numbered lines joined by a newline:
        // ["更快的单词搜索","修复打卡日历"] becomes "1. 更快的单词搜索\n2. 修复打卡日历".
        assertEquals("1. 更快的单词搜索\n2. 修复打卡日历", ((TextView) offer.findViewById(R.id.tv_msg)).getText().toString());

        offer.findViewById(R.id.versionchecklib_version_dialog_commit).performClick();
        // `settle` lets the download run to its end before the progress dialog is inspected.
        settle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing()); // closed once the file is in
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.pb)).getProgress());
        assertEquals("下载进度：100%", ((TextView) progress.findViewById(R.id.tv_progress)).getText().toString());
        // When the download finishes, the app opens the saved file with ACTION_VIEW; the file's
        // path comes from the intent's data.
        Intent install = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        byte[] served;
        // The bytes the server serves for the current version record are read under the lock and
        // compared with what was written to disk.
        synchronized (server.state) {
            served = BackendServer.packageFile(server.state.version);
        }
        assertArrayEquals(served, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void forcedUpdateRefusedClosesTheScreenAndSameVersionOffersNothing() throws Exception {
        Activity about = openAbout("13800000202");
        tap(about.findViewById(R.id.rl_version)); // the seed's version is the installed one
        // `shown` gives null here, since no offer dialog was opened.
        assertEquals(null, shown(LayoutDialog.class));
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

        newVersion(2);
        tap(about.findViewById(R.id.rl_version));
        Dialog offer = shown(LayoutDialog.class);
        // With update type 2 the title sits in `tv_update_title` instead of `dialog_title`.
        assertEquals("版本 2.0", ((TextView) offer.findViewById(R.id.tv_update_title)).getText().toString());
        offer.findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
        // Refusing a forced update finishes the about screen instead of only closing the dialog.
        assertTrue(about.isFinishing());
    }

    /** Logged in, from the Mine tab: 设置, then 关于我们. */
    private Activity openAbout(String mobile) throws Exception {
        Activity main = startLoggedIn(mobile);
        tap(main.findViewById(R.id.tv_tab_3));
        tap(main.findViewById(R.id.tv_setting));
        Activity setting = next(main);
        tap(setting.findViewById(R.id.rl_about_us));
        Activity about = next(setting);
        assertTrue(about instanceof AboutUsActivity);
        return about;
    }

    /**
     * `updateType` is 1 in the download test and 2 in the forced test; the other fields are the
     * same in both.
     */
    private void newVersion(int updateType) {
        synchronized (server.state) {
            server.state.version.version = 2;
            server.state.version.updateType = updateType;
            server.state.version.title = "版本 2.0";
            server.state.version.content = "[\"更快的单词搜索\",\"修复打卡日历\"]";
            server.state.version.packageFileUrl = "https://cdn.example/app/gre-2.apk";
        }
    }
}
