/*
 * Checks the settings screen reached from the Mine tab, for two separate accounts. The notice
 * screen reports notification status and rechecks it after the app's system settings page returns.
 * The about screen opens its agreement pages in WebViewActivity and, when the server offers a
 * higher version, an update dialog. Deregistration stamps writeOffTime on the server and logs the
 * user out. A later login of that account asks whether to cancel the deregistration, and
 * confirming resets the stamp and completes the login. Refusing the first confirmation leaves the
 * account and the session untouched.
 */
package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.Context;

import com.qd.gre.dialog.MessageDialog;
import com.qd.gre.manager.UserSession;
import com.qd.gre.ui.activity.AboutUsActivity;
import com.qd.gre.ui.activity.LoginActivity;
import com.qd.gre.ui.activity.LoginOutActivity;
import com.qd.gre.ui.activity.NoticeActivity;
import com.qd.gre.ui.activity.SettingActivity;
import com.qd.gre.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings from the Mine page: notifications, study reminder, about, deregistration. */
public class SettingTest extends AppRun {
    @Test
    public void settingsAboutAndDeregistration() throws Exception {
        SettingActivity setting = openSetting("13813400001");
        // iv_select starts out selected for a freshly logged-in account.
        assertTrue(setting.findViewById(R.id.iv_select).isSelected());

        tap(setting.findViewById(R.id.rl_study));
        NoticeActivity notice = next(setting, NoticeActivity.class);
        // Notifications are enabled by default under Robolectric, so the status reads 已开启.
        assertEquals("已开启", ProfileTest.text(notice, R.id.tv_status));

        tap(setting.findViewById(R.id.rl_about_us));
        AboutUsActivity about = next(setting, AboutUsActivity.class);
        assertEquals("For Android V1.0", ProfileTest.text(about, R.id.tv_version));
        tap(about.findViewById(R.id.rl_user_policy));
        assertEquals("用户注册协议", shadowOf(about).getNextStartedActivity().getStringExtra("title"));
        tap(about.findViewById(R.id.rl_privacy_agreement));
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("用户隐私保护政策", privacy.getStringExtra("title"));

        tap(itemWithText(setting.getWindow().getDecorView(), "账号管理"));
        // 账号管理 finishes the settings screen as it opens LoginOutActivity.
        assertTrue(setting.isFinishing());
        LoginOutActivity account = next(setting, LoginOutActivity.class);
        tap(account.findViewById(R.id.tv_btn));
        tap(shown(MessageDialog.class).findViewById(R.id.tv_confirm));
        assertTrue(account.isFinishing());
        assertNull(UserSession.getInstance().getUser());
        synchronized (server.state) {
            // A positive writeOffTime is how the server marks the account for deregistration.
            assertTrue(server.state.userByMobile("13813400001").writeOffTime > 0);
        }

        // Logging in again while deregistration is pending brings up a MessageDialog about it
        // before the login completes.
        LoginActivity login = loginAs("13813400001");
        MessageDialog confirm = shown(MessageDialog.class);
        assertTrue(texts(confirm.getWindow().getDecorView()).toString().contains("申请该账号注销"));
        tap(confirm.findViewById(R.id.tv_confirm));
        assertTrue(login.isFinishing());
        assertEquals("13813400001", UserSession.getInstance().getUser().mobile);
        synchronized (server.state) {
            // Confirming that dialog cancels the deregistration: the server resets writeOffTime to
            // 0 and the session holds the user again.
            assertEquals(0, server.state.userByMobile("13813400001").writeOffTime);
        }
    }

    @Test
    public void notificationStateNewerVersionAndCancelledDeregistration() throws Exception {
        SettingActivity setting = openSetting("13813400002");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are switched off through the shadow so that the notice screen reports 未开启.
        shadowOf(notifications).setNotificationsEnabled(false);
        tap(setting.findViewById(R.id.rl_study));
        NoticeActivity notice = next(setting, NoticeActivity.class);
        assertEquals("未开启", ProfileTest.text(notice, R.id.tv_status));
        // The row opens the app's system settings; the user switches notifications on there and comes back.
        tap(notice.findViewById(R.id.rl_notice));
        Intent system = shadowOf(notice).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", system.getAction());
        shadowOf(notifications).setNotificationsEnabled(true);
        // The result code is RESULT_CANCELED, as a settings page typically returns, yet the status
        // must still be rechecked on return.
        shadowOf(notice).receiveResult(system, Activity.RESULT_CANCELED, null);
        assertEquals("已开启", ProfileTest.text(notice, R.id.tv_status));

        // A newer version on the server: the version row offers it.
        synchronized (server.state) {
            // A version number above the installed 1.0 makes the version row show an update dialog
            // with this title.
            server.state.version.version = 2;
            server.state.version.title = "版本 2.0";
        }
        tap(setting.findViewById(R.id.rl_about_us));
        AboutUsActivity about = next(setting, AboutUsActivity.class);
        tap(about.findViewById(R.id.rl_version));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("版本 2.0"));

        // Deregistration refused at the confirmation: the account and the session stay.
        tap(itemWithText(setting.getWindow().getDecorView(), "账号管理"));
        LoginOutActivity account = next(setting, LoginOutActivity.class);
        tap(account.findViewById(R.id.tv_btn));
        // tv_cancel closes the confirmation without deregistering.
        tap(shown(MessageDialog.class).findViewById(R.id.tv_cancel));
        assertFalse(account.isFinishing());
        assertEquals("13813400002", UserSession.getInstance().getUser().mobile);
        synchronized (server.state) {
            assertEquals(0, server.state.userByMobile("13813400002").writeOffTime);
        }
    }

    /** Logged in, Mine tab, the settings row. */
    private SettingActivity openSetting(String mobile) throws Exception {
        Activity main = startLoggedIn(mobile);
        tap(main.findViewById(R.id.tv_tab_3));
        tap(main.findViewById(R.id.tv_setting));
        return next(main, SettingActivity.class);
    }
}
