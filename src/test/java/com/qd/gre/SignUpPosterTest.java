/*
 * Checks the sign-up poster opened from the course tab and the sign-up page reached through the
 * course banner. Saving the poster asks for storage permission: a denial shows the app's warning
 * and writes nothing, while a grant writes exactly one file under files/eic. The banner opens
 * WebView2Activity, and a "GRE325" console message from its page makes the app open
 * SignUpActivity.
 */
package com.qd.gre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.TextView;

import com.qd.gre.ui.activity.SignUp1Activity;
import com.qd.gre.ui.activity.SignUpActivity;
import com.qd.gre.ui.activity.WebView2Activity;
import com.youth.banner.Banner;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.GraphicsMode;

/** The sign-up poster is saved only with the storage permission; the course page's "GRE325" opens the sign-up page. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery decodes the saved picture
public class SignUpPosterTest extends LiveRun {
    @Test
    public void posterSavesWhenGrantedWarnsWhenDeniedAndGre325OpensSignUp() throws Exception {
        Activity main = startLoggedIn("13900001251");
        android.view.View course = courseTab(main);
        tap(course.findViewById(R.id.ll_btn));
        SignUp1Activity poster = next(main);
        assertEquals("全科在线325分班", ((TextView) poster.findViewById(R.id.tv_header_title)).getText().toString());

        tap(poster.findViewById(R.id.ll_btn));
        // The request the activity made is answered by hand, with its own code and permissions, as
        // denied.
        ShadowActivity.PermissionsRequest asked = shadowOf(poster).getLastRequestedPermission();
        poster.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("保存失败,请打开存储权限", ShadowToast.getTextOfLatestToast());
        // Saved posters go under the app's files/eic directory; a denial must leave it absent or
        // empty.
        File saved = new File(poster.getFilesDir(), "eic");
        assertTrue(!saved.exists() || saved.list().length == 0);

        // With the permission already held, tapping saves at once without a new request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(poster.findViewById(R.id.ll_btn));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved.list().length);

        // The first child of the course tab's banner opens WebView2Activity.
        tap(((Banner) course.findViewById(R.id.banner)).getChildAt(0));
        WebView2Activity page = next(main);
        // The page signals the app through its console, so the message is delivered straight to
        // the page's WebChromeClient.
        shadowOf((WebView) page.findViewById(R.id.webView)).getWebChromeClient()
                .onConsoleMessage(new ConsoleMessage("GRE325", "", 1, ConsoleMessage.MessageLevel.LOG));
        SignUpActivity signedUp = next(page);
        assertEquals("报名成功", ((TextView) signedUp.findViewById(R.id.tv_header_title)).getText().toString());
    }
}
