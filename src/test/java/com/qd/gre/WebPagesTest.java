/*
 * Checks the two web page screens. First, the banners on home and on the course tab open these
 * screens with their URL and title. Second, each screen is built directly with a URL in the "id"
 * extra, and its WebViewClient and WebChromeClient are called by hand. Through them the test
 * checks the web settings, link rewriting, the file chooser both with and without the camera
 * permission, and the console message that closes the page. Each step runs the same way for both
 * screen classes.
 */
package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.qd.gre.ui.activity.WebView2Activity;
import com.qd.gre.ui.activity.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The web pages load what they are given; PDF and SamiOrderUrl links, the file chooser, and navigateBack. */
public class WebPagesTest extends LiveRun {
    @Test
    public void bannersOpenTheirPagesWithUrlAndTitle() throws Exception {
        Activity main = startLoggedIn("13900001261");
        // The first banner page of home opens `WebViewActivity`.
        tap(((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0));
        WebViewActivity home = next(main);
        assertEquals("https://m.portal.example/plan.html", shadowOf((WebView) home.findViewById(R.id.webView)).getLastLoadedUrl());

        // The course tab's banner opens `WebView2Activity` instead, and that screen also shows a
        // header title.
        tap(((ViewGroup) courseTab(main).findViewById(R.id.banner)).getChildAt(0));
        WebView2Activity course = next(main);
        assertEquals("https://m.portal.example/live.html", shadowOf((WebView) course.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("直播课程推荐", ((TextView) course.findViewById(R.id.tv_header_title)).getText().toString());
    }

    @Test
    public void bothPagesRouteLinksAnswerTheFileChooserAndCloseOnNavigateBack() throws Exception {
        for (Class<? extends Activity> cls : List.of(WebViewActivity.class, WebView2Activity.class)) {
            // The page URL travels in the "id" extra.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", "https://m.example/page.html");
            Activity page = build(cls, intent);
            WebView web = page.findViewById(R.id.webView);
            WebViewClient links = shadowOf(web).getWebViewClient();
            WebChromeClient chrome = shadowOf(web).getWebChromeClient();
            assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs()); // pdf.html's script reads no other origin
            // An https page may not load http content.
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

            // A link to a .pdf is sent to the bundled viewer page, with the whole link appended
            // after the '?'.
            links.shouldOverrideUrlLoading(web, "https://cdn.example/notes.pdf");
            assertEquals("file:///android_asset/pdf.html?https://cdn.example/notes.pdf", shadowOf(web).getLastLoadedUrl());
            // The SamiOrderUrl: prefix is stripped and the rest is loaded; the two casings show
            // that the prefix is matched regardless of case.
            links.shouldOverrideUrlLoading(web, "SamiOrderUrl:https://pay.example/order/1");
            assertEquals("https://pay.example/order/1", shadowOf(web).getLastLoadedUrl());
            links.shouldOverrideUrlLoading(web, "samiorderurl:https://pay.example/order/2");
            assertEquals("https://pay.example/order/2", shadowOf(web).getLastLoadedUrl());

            // Each answer the chooser passes to its callback is collected here, including a null
            // answer.
            List<Uri[]> answers = new ArrayList<>();
            // With the camera granted, the chooser starts an activity for a result, and a
            // cancelled result gives a null answer.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            chrome.onShowFileChooser(web, answers::add, null);
            ShadowActivity.IntentForResult capture = shadowOf(page).getNextStartedActivityForResult();
            shadowOf(page).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
            // With the camera denied, the chooser asks for the permission instead, and a denial
            // also gives a null answer.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
            chrome.onShowFileChooser(web, answers::add, null);
            ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
            page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
            // Both chooser calls answered exactly once, and each answer was null, so a cancelled
            // or denied pick still answers the page.
            assertEquals(2, answers.size());
            assertNull(answers.get(0));
            assertNull(answers.get(1));

            // A console log reading "minApp navigateBack" finishes the screen.
            chrome.onConsoleMessage(new ConsoleMessage("minApp navigateBack", "", 1, ConsoleMessage.MessageLevel.LOG));
            assertTrue(page.isFinishing());
        }
    }
}
