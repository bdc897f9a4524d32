package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.qd.gre.dialog.CountPickerDialog;
import com.qd.gre.dialog.PrivacyDialog;
import com.qd.gre.ui.activity.LoginActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Base of the start run and the tests: the backend stand-in in-process, the app launched as the user starts it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        busy.set(0);
        newProcess(); // the app's singletons outlive one test in Robolectric's class loader
    }

    /** Drops the app's singletons, as a new process starts without them; what the app stored stays. */
    public static void newProcess() throws Exception {
        for (String name : new String[]{"UserSession", "BookManager", "MemorizeManager", "CollectManager", "SubscribeManager",
                "UserActionTracker", "LoadingDialogManager", "SnackbarHelper", "NavigationManager", "UpdateChecker",
                "CountryCodePicker", "ImageLoader"}) {
            Field f = Class.forName("com.qd.gre.manager." + name).getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** The screens the test built, closed through their lifecycle when it ends (which stops their timers). */
    private static final Map<Activity, ActivityController<?>> opened = new LinkedHashMap<>();

    @After
    public void stopServer() throws InterruptedException {
        for (Activity screen : new ArrayList<>(opened.keySet())) close(screen);
        settle();
        server.stop();
        for (Thread timer : Thread.getAllStackTraces().keySet())
            if (timer.getName().startsWith("Timer-")) {
                timer.join(1000);
                assertFalse("an app timer outlived its screen", timer.isAlive());
            }
    }

    /** Cuts the app off from the backend, as with no network (true), or joins it again (false). */
    public void offline(boolean off) {
        System.setProperty("api.server", off ? "http://127.0.0.1:1" : server.url());
    }

    /** Builds and shows the screen as the system starts it; the test's end closes it. */
    public static <T extends Activity> T build(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        opened.put(screen.get(), screen);
        return screen.get();
    }

    /** Leaves the screen as the back key does, through onDestroy. */
    public static void close(Activity screen) {
        ActivityController<?> c = opened.remove(screen);
        if (c != null) c.pause().stop().destroy();
    }

    /** Rx tasks scheduled and not yet run (background calls and their deliveries). */
    private static final AtomicInteger busy = new AtomicInteger();

    /** Runs the main looper until the background calls have answered and nothing is left to run. */
    public static void settle() {
        if (RxJavaPlugins.getScheduleHandler() == null)
            RxJavaPlugins.setScheduleHandler(task -> {
                busy.incrementAndGet();
                return () -> {
                    try {
                        task.run();
                    } finally {
                        busy.decrementAndGet();
                    }
                };
            });
        int quiet = 0;
        for (int i = 0; i < 300 && quiet < 8; i++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && busy.get() <= 0;
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Launches the manifest's launcher activity. */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.qd.gre");
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = build(cls, intent);
        settle();
        return activity;
    }

    /** The screen that activity opened last, built and settled. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return next(intent, (Class<T>) Class.forName(intent.getComponent().getClassName()));
    }

    /** The screen that activity opened last, which must be of class cls, built and settled. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return next(intent, cls);
    }

    private static <T extends Activity> T next(Intent intent, Class<T> cls) {
        T screen = build(cls, intent);
        settle();
        return screen;
    }

    /** Agrees to the privacy dialog that the first launch shows. */
    public static void agreePrivacy() {
        shown(PrivacyDialog.class).findViewById(R.id.btn_ok).performClick();
        settle();
    }

    /** The dialog of that class that is showing now. */
    public static <T extends Dialog> T shown(Class<T> cls) {
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (cls.isInstance(dialog) && dialog.isShowing()) return cls.cast(dialog);
        return null;
    }

    /**
     * Logs in on the login screen as a user does: phone number, agreement tick, the captcha page's console
     * lines (delivered as the page would), the SMS code the backend sent, then login. Returns the login screen.
     */
    public LoginActivity loginAs(String mobile) {
        LoginActivity login = build(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        login.findViewById(R.id.iv_icon).performClick();
        login.findViewById(R.id.tv_btn).performClick();
        WebChromeClient captcha = shadowOf((WebView) login.findViewById(R.id.webView)).getWebChromeClient();
        captcha.onConsoleMessage(new ConsoleMessage("callback:ticket-1", "", 1, ConsoleMessage.MessageLevel.LOG));
        captcha.onConsoleMessage(new ConsoleMessage("callback_randstr:rand-1", "", 1, ConsoleMessage.MessageLevel.LOG));
        settle();
        ((EditText) login.findViewById(R.id.et_code)).setText(server.smsCode(mobile));
        login.findViewById(R.id.tv_btn_1).performClick();
        settle();
        return login;
    }

    /** Taps a view as a user does, one second after the last tap (the click streams drop faster taps). */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        settle();
    }

    /** Launches the app, agrees to the privacy dialog and logs in; returns the main screen. */
    public Activity startLoggedIn(String mobile) throws Exception {
        Activity main = launch();
        agreePrivacy();
        loginAs(mobile);
        return main;
    }

    /** As startLoggedIn, then walks the five-tap guide and confirms the plan picker's first choice on home. */
    public Activity startWithPlan(String mobile) throws Exception {
        Activity main = startLoggedIn(mobile);
        for (int i = 0; i < 5; i++) tap(main.findViewById(R.id.rl_bg_1));
        tap(main.findViewById(R.id.tv_btn));
        CountPickerDialog picker = shown(CountPickerDialog.class);
        tap(picker.findViewById(R.id.tv_btn));
        return main;
    }

    /** The tappable view the user reads the shown text on or beside (a button, a row, a tab, the toggle in its row), or null. */
    public static View itemWithText(View root, String text) {
        if (root.isShown() && root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            View v = root;
            while (!v.hasOnClickListeners()) {
                ViewGroup row = (ViewGroup) v.getParent();
                for (int i = 0; i < row.getChildCount(); i++)
                    if (row.getChildAt(i).hasOnClickListeners()) return row.getChildAt(i);
                v = row;
            }
            return v;
        }
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = itemWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The texts of the shown views under root, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root instanceof TextView && ((TextView) root).getText().length() > 0)
            out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                out.addAll(texts(((ViewGroup) root).getChildAt(i)));
        return out;
    }
}
