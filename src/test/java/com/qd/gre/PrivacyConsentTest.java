/*
 * Runs the app through three launches against the test server to check the first-launch privacy
 * dialog. On the first launch, each of the dialog's two links must start WebViewActivity with its
 * page in the "id" extra. Refusing then finishes the activity and records no type-1 action. The
 * second launch shows the dialog again, and agreeing records exactly one such action. The third
 * launch shows no dialog.
 */
package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import backend.State;

import com.qd.gre.dialog.PrivacyDialog;
import com.qd.gre.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The consent dialog on first launch; refusing closes the app, agreeing is remembered and starts tracking. */
public class PrivacyConsentTest extends AppRun {
    @Test
    public void refuseClosesAgreeIsRememberedAndLinksOpenTheirPages() throws Exception {
        Activity first = launch();
        PrivacyDialog dialog = shown(PrivacyDialog.class);
        TextView text = dialog.findViewById(R.id.tv_msg_content);
        // The links are read as ClickableSpans from the whole message text, from 0 to
        // text.length(); the page order below follows the order getSpans returns them in.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] pages = new String[2];
        for (int i = 0; i < 2; i++) {
            links[i].onClick(text);
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own started activity.
            Intent opened = shadowOf(first).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
            pages[i] = opened.getStringExtra("id");
        }
        assertEquals("https://m.example/special/kpwxapp/grezcxy.html", pages[0]);
        assertEquals("https://m.example/special/kpwxapp/greysbh.html", pages[1]);
        dialog.findViewById(R.id.btn_no).performClick();
        assertTrue(first.isFinishing());
        assertEquals(0, actions());

        Activity second = launch();
        assertNotNull(shown(PrivacyDialog.class));
        agreePrivacy();
        assertEquals(1, actions()); // the session start, once consent is given
        assertTrue(second.findViewById(R.id.banner).isShown());

        launch();
        // ShadowDialog.getShownDialogs keeps every dialog shown during this test across all three
        // launches, so a count of 2 means the third launch added none.
        assertEquals(2, privacyDialogs()); // the refused one and the agreed one: none on the next launch
    }

    private static int privacyDialogs() {
        int n = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof PrivacyDialog) n++;
        return n;
    }

    private int actions() {
        // The server's threads write actionEvents, so the count is taken under the state's lock;
        // only events with actionType 1 are counted.
        synchronized (server.state) {
            int n = 0;
            for (State.ActionEvent e : server.state.actionEvents) if (e.actionType == 1) n++;
            return n;
        }
    }
}
