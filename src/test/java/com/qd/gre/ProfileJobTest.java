package com.qd.gre;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import backend.State;

import com.qd.gre.dialog.ActionDialog;
import com.qd.gre.manager.UserSession;
import com.qd.gre.ui.activity.UserInfoActivity;
import com.qd.gre.ui.activity.UserInfoSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J33: the profile from the Mine page: rows, an edit, a new avatar, logout. */
public class ProfileJobTest extends AppRun {
    @Test
    public void editProfileAvatarAndLogout() throws Exception {
        UserInfoActivity info = openProfile("13813300001");
        assertEquals("用户0001", text(info, R.id.tv_nick_name));
        assertEquals("未知", text(info, R.id.tv_sex));
        assertEquals("示例分校", text(info, R.id.tv_ip));

        tap(info.findViewById(R.id.rl_1));
        UserInfoSettingActivity editor = Robolectric.buildActivity(UserInfoSettingActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        assertEquals("设置昵称", text(editor, R.id.tv_header_title));
        ((EditText) editor.findViewById(R.id.et_1)).setText("小明");
        tap(editor.findViewById(R.id.tv_btn));
        assertTrue(editor.isFinishing());
        assertEquals("小明", text(info, R.id.tv_nick_name));

        tap(info.findViewById(R.id.rl_head));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(shown(ActionDialog.class).findViewById(R.id.tv_select_pic));
        byte[] png = FeedBackJobTest.answerPick(info);
        State.User held;
        synchronized (server.state) {
            held = server.state.userByMobile("13813300001");
            assertEquals("小明", held.nickName);
            assertTrue(held.headImage, held.headImage.startsWith(server.url() + "/files/"));
            assertArrayEquals(png, server.state.uploads.values().iterator().next().data);
        }
        assertEquals(held.headImage, UserSession.getInstance().getUser().headImage);

        tap(info.findViewById(R.id.tv_btn_1));
        assertTrue(info.isFinishing());
        assertNull(UserSession.getInstance().getUser());
        assertEquals("", UserSession.getInstance().getUserId());
    }

    /** Logged in, Mine tab, the profile row. */
    private UserInfoActivity openProfile(String mobile) throws Exception {
        Activity main = startLoggedIn(mobile);
        tap(main.findViewById(R.id.tv_tab_3));
        tap(main.findViewById(R.id.tv_user_info));
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle();
        return info;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
