/*
 * Reads messages from the Mine tab. It checks the list order, opens the first message and its HTML
 * body in a WebView, and then reopens the list to see the first message's unread tip gone and the
 * second's still shown. It also checks that without login, each of the message, user info and
 * settings entries starts the login screen.
 */
package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.qd.gre.ui.activity.LoginActivity;
import com.qd.gre.ui.activity.MessageDetailActivity;
import com.qd.gre.ui.activity.MessageListActivity;

import java.util.Arrays;

import org.junit.Test;

/** The messages from the Mine page, one read in full, its read state kept. */
public class MessageTest extends AppRun {
    @Test
    public void readMessageStaysRead() throws Exception {
        Activity main = startLoggedIn("13813500001");
        tap(main.findViewById(R.id.tv_tab_3));
        tap(main.findViewById(R.id.tv_message));
        MessageListActivity list = next(main, MessageListActivity.class);
        ViewGroup rows = list.findViewById(R.id.recycler_view);
        // The newest message is expected first.
        assertEquals(Arrays.asList("直播预告", "欢迎使用"), Arrays.asList(title(rows, 0), title(rows, 1)));
        // The tip shows on a message that has not been read yet.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_tips).getVisibility());

        tap(rows.getChildAt(0));
        MessageDetailActivity detail = next(list, MessageDetailActivity.class);
        assertEquals("直播预告", ProfileTest.text(detail, R.id.tv_title));
        // The body is loaded as data with a base URL, so it is read back from that call.
        String page = shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<p>记得预约直播。</p>"));

        // The list is opened again from Mine and reloaded, so the read state must come from the
        // server.
        tap(main.findViewById(R.id.tv_message));
        rows = next(main, MessageListActivity.class).findViewById(R.id.recycler_view);
        // Only the opened message loses its tip.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.tv_tips).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.tv_tips).getVisibility());
    }

    @Test
    public void minePageEntriesNeedLogin() throws Exception {
        Activity main = launch();
        agreePrivacy();
        tap(main.findViewById(R.id.tv_tab_3));
        // Each entry is tapped in turn, and each must start the login screen on its own.
        for (int id : new int[]{R.id.tv_message, R.id.tv_user_info, R.id.tv_setting}) {
            tap(main.findViewById(id));
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static String title(ViewGroup rows, int i) {
        return ((android.widget.TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText().toString();
    }
}
