/*
 * Exercises the profile screen reached from the Mine tab, using a different mobile in each test so
 * the server users stay apart. Each row opens UserInfoSettingActivity, whose title names the field
 * being edited; saving finishes the editor and the profile shows the new value. The test then
 * reads that value back from the server's user under its lock. Avatar changes go through
 * ActionDialog, by gallery pick or by camera, each gated by runtime permissions, and end as an
 * upload under the server's /files/ path. Logging out empties UserSession.
 */
package com.qd.gre;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import backend.State;

import com.qd.gre.dialog.ActionDialog;
import com.qd.gre.manager.UserSession;
import com.qd.gre.ui.activity.UserInfoActivity;
import com.qd.gre.ui.activity.UserInfoSettingActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile from the Mine page: rows, an edit, a new avatar, logout. */
public class ProfileTest extends AppRun {
    @Test
    public void editProfileAvatarAndLogout() throws Exception {
        UserInfoActivity info = openProfile("13813300001");
        assertEquals("用户0001", text(info, R.id.tv_nick_name));
        assertEquals("未知", text(info, R.id.tv_sex));
        assertEquals("示例分校", text(info, R.id.tv_ip));

        tap(info.findViewById(R.id.rl_1));
        // The editor is built from the intent the profile just started, so it receives whatever
        // extras the row put in it.
        UserInfoSettingActivity editor = build(UserInfoSettingActivity.class, shadowOf(info).getNextStartedActivity());
        assertEquals("设置昵称", text(editor, R.id.tv_header_title));
        ((EditText) editor.findViewById(R.id.et_1)).setText("小明");
        tap(editor.findViewById(R.id.tv_btn));
        assertTrue(editor.isFinishing());
        assertEquals("小明", text(info, R.id.tv_nick_name));

        tap(info.findViewById(R.id.rl_head));
        // Storage is granted before the gallery choice is tapped, so the pick proceeds without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(shown(ActionDialog.class).findViewById(R.id.tv_select_pic));
        // answerPick returns the image bytes it hands to the activity; the server's stored upload
        // must hold exactly these bytes.
        byte[] png = FeedBackTest.answerPick(info);
        State.User held;
        // held is kept outside the lock so the local session's avatar can be compared with it
        // afterwards.
        synchronized (server.state) {
            held = server.state.userByMobile("13813300001");
            assertEquals("小明", held.nickName);
            assertTrue(held.headImage, held.headImage.startsWith(server.url() + "/files/"));
            assertArrayEquals(png, server.state.uploads.values().iterator().next().data);
        }
        // The session must carry the same URL the server stored, not merely some changed value.
        assertEquals(held.headImage, UserSession.getInstance().getUser().headImage);

        tap(info.findViewById(R.id.tv_btn_1));
        assertTrue(info.isFinishing());
        assertNull(UserSession.getInstance().getUser());
        // After logout the user id reads as an empty string, not null.
        assertEquals("", UserSession.getInstance().getUserId());
    }

    @Test
    public void rowEditorsAndCameraAvatar() throws Exception {
        UserInfoActivity info = openProfile("13813300002");
        UserInfoSettingActivity sex = edit(info, R.id.rl_2, "设置性别");
        // The sex editor lists its choices in rv_1; the tap goes to the item showing 男.
        tap(FeedBackTest.clickable(FeedBackTest.withText(sex.findViewById(R.id.rv_1), "男")));
        tap(sex.findViewById(R.id.tv_btn));
        UserInfoSettingActivity birth = edit(info, R.id.rl_3, "设置生日");
        tap(birth.findViewById(R.id.rl_1));
        // The birthday row opens a date dialog; confirming with 完成 without moving it keeps its
        // initial date, which the next assertion expects to be today.
        tap(FeedBackTest.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成"));
        // yyyy-MM-dd is both the displayed form and the stored form, as the assertions on
        // tv_birth_date and held.birthDate check.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(birth, R.id.tv_birth_date));
        tap(birth.findViewById(R.id.tv_btn));
        String[][] texts = {{"设置位置", "北京"}, {"设置学校", "示例大学"}, {"设置年级", "大三"}};
        int[] rows = {R.id.rl_4, R.id.rl_5, R.id.rl_6};
        // Position, school and grade share one text-field editor; texts[i] pairs the expected
        // title of rows[i] with the value typed into it.
        for (int i = 0; i < rows.length; i++) {
            UserInfoSettingActivity editor = edit(info, rows[i], texts[i][0]);
            ((EditText) editor.findViewById(R.id.et_1)).setText(texts[i][1]);
            tap(editor.findViewById(R.id.tv_btn));
        }
        assertEquals(java.util.Arrays.asList("男", today, "北京", "示例大学", "大三"), java.util.Arrays.asList(text(info, R.id.tv_sex),
                text(info, R.id.tv_birth_date), text(info, R.id.tv_position), text(info, R.id.tv_school), text(info, R.id.tv_grade)));
        synchronized (server.state) {
            State.User held = server.state.userByMobile("13813300002");
            // Choosing 男 is stored on the server as sex 1.
            assertEquals(1, held.sex);
            assertEquals(today, held.birthDate);
            assertEquals("大三", held.grade);
        }

        // The camera without its permissions: the app's message, no picture.
        tap(info.findViewById(R.id.rl_head));
        tap(shown(ActionDialog.class).findViewById(R.id.tv_take_photo));
        // The permission result is delivered by hand, with the request code from the activity's
        // last request and both permissions denied.
        info.onRequestPermissionsResult(shadowOf(info).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("保存失败,请打开相机和存储权限", ShadowToast.getTextOfLatestToast());
        // With them, on the profile opened again without network: the camera answers with its picture,
        // which becomes the avatar though the profile never loaded.
        offline(true);
        UserInfoActivity unloaded = build(UserInfoActivity.class, info.getIntent());
        settle();
        offline(false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(unloaded.findViewById(R.id.rl_head));
        tap(shown(ActionDialog.class).findViewById(R.id.tv_take_photo));
        Intent camera = shadowOf(unloaded).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result carries an 8x8 bitmap in the "data" extra, the form a thumbnail
        // capture returns.
        shadowOf(unloaded).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        settle();
        synchronized (server.state) {
            assertTrue(server.state.userByMobile("13813300002").headImage.startsWith(server.url() + "/files/"));
        }
    }

    /** Taps a profile row; returns its editor, checked by its title. */
    private static UserInfoSettingActivity edit(UserInfoActivity info, int row, String title) {
        tap(info.findViewById(row));
        UserInfoSettingActivity editor = next(info, UserInfoSettingActivity.class);
        // Checking the title catches a row that opens the editor for the wrong field.
        assertEquals(title, text(editor, R.id.tv_header_title));
        return editor;
    }

    /** Logged in, Mine tab, the profile row. */
    private UserInfoActivity openProfile(String mobile) throws Exception {
        Activity main = startLoggedIn(mobile);
        tap(main.findViewById(R.id.tv_tab_3));
        tap(main.findViewById(R.id.tv_user_info));
        UserInfoActivity info = build(UserInfoActivity.class, shadowOf(main).getNextStartedActivity());
        // settle lets the profile's load from the server finish before the rows are read.
        settle();
        return info;
    }

    /**
     * Also used by SettingTest to read a screen's TextView as a String.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
