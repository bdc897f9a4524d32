/*
 * Covers logging in with a phone number and an SMS code. A new number with the second area code
 * from the wheel registers with that area, and home reloads to the first-use guide. Empty phone,
 * no agreement tick, empty code and wrong code each show their own toast and leave no user. An
 * account marked for write-off shows a confirm dialog, and confirming logs in and clears the mark.
 * Requesting a code needs the tick and a captcha, simulated by feeding the captcha page's console
 * lines to the WebView's chrome client.
 */
package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import backend.State;

import com.contrarywind.view.WheelView;
import com.qd.gre.dialog.MessageDialog;
import com.qd.gre.manager.UserSession;
import com.qd.gre.ui.activity.LoginActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in with phone and SMS code; an unknown number registers, an account being written off confirms first. */
public class LoginTest extends AppRun {
    @Test
    public void newNumberWithAnotherAreaRegistersAndHomeReloads() throws Exception {
        // Launched with no user, so the Mine tab's user entry leads to the login screen.
        Activity main = launch();
        agreePrivacy();
        assertFalse(main.findViewById(R.id.rl_bg_1).isShown());
        tap(main.findViewById(R.id.tv_tab_3));
        tap(main.findViewById(R.id.tv_user_info));
        LoginActivity login = next(main);

        tap(login.findViewById(R.id.tv_area));
        Dialog picker = ShadowDialog.getLatestDialog();
        // One row below the wheel's middle picks the second area in the list.
        tapRow(find(picker.getWindow().getDecorView(), WheelView.class), 1);
        tap(withText(picker.getWindow().getDecorView(), "完成"));
        assertEquals("中国香港+852", ((TextView) login.findViewById(R.id.tv_area)).getText().toString());
        requestCode(login, "13800000301");
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // The code was sent to the number with the chosen area code in front of it.
        assertEquals("已发送至+85213800000301", ((TextView) login.findViewById(R.id.tv_phone)).getText().toString());
        // The server records the area per mobile for the code it sent.
        synchronized (server.state) { assertEquals("852", server.state.smsAreas.get("13800000301")); }
        ((EditText) login.findViewById(R.id.et_code)).setText(server.smsCode("13800000301"));
        tap(login.findViewById(R.id.tv_btn_1));

        assertTrue(login.isFinishing());
        assertEquals("13800000301", UserSession.getInstance().getUser().mobile);
        synchronized (server.state) {
            State.User user = server.state.userByMobile("13800000301");
            assertEquals("852", user.areaCode);
            assertEquals("中国香港", user.countryName);
        }
        tap(main.findViewById(R.id.tv_tab_1));
        // After login, home shows the first-use guide for the new account.
        assertTrue(main.findViewById(R.id.rl_bg_1).isShown()); // home reloaded: the first-use guide
    }

    @Test
    public void emptyPhoneNoTickEmptyAndWrongCodeEachGetTheirMessage() throws Exception {
        // Built with no intent, as the screen is opened on its own.
        LoginActivity login = build(LoginActivity.class, null);
        tap(login.findViewById(R.id.tv_btn));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000302");
        tap(login.findViewById(R.id.tv_btn));
        assertEquals("请先勾选用户服务协议~", ShadowToast.getTextOfLatestToast());
        // Without the tick, the captcha page is not shown.
        assertFalse(login.findViewById(R.id.webView).isShown());

        login.findViewById(R.id.iv_icon).performClick();
        tap(login.findViewById(R.id.tv_btn));
        captcha(login);
        tap(login.findViewById(R.id.tv_btn_1));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        String code = server.smsCode("13800000302");
        ((EditText) login.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the login button takes one tap in 2 s
        tap(login.findViewById(R.id.tv_btn_1));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(UserSession.getInstance().getUser());
    }

    @Test
    public void accountPendingWriteOffConfirmsBeforeLogin() throws Exception {
        loginAs("13800000303");
        UserSession.getInstance().setUser(null);
        synchronized (server.state) {
            // A nonzero writeOffTime marks the account as pending write-off.
            server.state.userByMobile("13800000303").writeOffTime = 90;
        }
        LoginActivity login = build(LoginActivity.class, null);
        requestCode(login, "13800000303");
        ((EditText) login.findViewById(R.id.et_code)).setText(server.smsCode("13800000303"));
        tap(login.findViewById(R.id.tv_btn_1));
        // Login is held back until the dialog is answered, so no user is set yet.
        MessageDialog confirm = shown(MessageDialog.class);
        assertNotNull(confirm);
        assertTrue(((TextView) confirm.findViewById(R.id.tv_common_msg)).getText().toString().contains("申请该账号注销"));
        assertNull(UserSession.getInstance().getUser());

        // Confirming logs in and sets writeOffTime back to 0 on the server.
        tap(confirm.findViewById(R.id.tv_confirm));
        assertTrue(login.isFinishing());
        assertEquals("13800000303", UserSession.getInstance().getUser().mobile);
        synchronized (server.state) {
            assertEquals(0, server.state.userByMobile("13800000303").writeOffTime);
        }
    }

    /** Phone number, agreement tick, 获取验证码, then the captcha page's answer. */
    private static void requestCode(LoginActivity login, String mobile) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        // The tick on the agreement icon must come before asking for a code.
        login.findViewById(R.id.iv_icon).performClick();
        tap(login.findViewById(R.id.tv_btn));
        captcha(login);
    }

    /** The captcha page's console lines, as the page logs them once solved. */
    private static void captcha(LoginActivity login) {
        WebView page = login.findViewById(R.id.webView);
        // Lines starting "callback:" and "callback_randstr:" carry the ticket and the random
        // string, in the order the solved page logs them.
        shadowOf(page).getWebChromeClient().onConsoleMessage(new ConsoleMessage("callback:ticket-1", "", 1, ConsoleMessage.MessageLevel.LOG));
        shadowOf(page).getWebChromeClient().onConsoleMessage(new ConsoleMessage("callback_randstr:rand-1", "", 1, ConsoleMessage.MessageLevel.LOG));
        settle();
    }

    /** Taps a wheel the given number of rows below its middle row, as a finger would. */
    static void tapRow(WheelView wheel, int rows) {
        // Rows are taken as a fifth of the wheel's height from its middle; for example, height 500
        // and rows 1 gives y = 250 + 100 = 350.
        float y = wheel.getHeight() / 2f + rows * wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap, not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
        settle();
    }

    static <T extends View> T find(View root, Class<T> cls) {
        // Depth-first and pre-order, so the first match in child order is returned, or null when
        // there is none.
        if (cls.isInstance(root)) return cls.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * The same search as FeedBackTest's withText, typed as View for tapping.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
