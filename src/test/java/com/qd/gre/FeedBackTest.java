/*
 * Drives the feedback screen end to end under Robolectric. It reaches the screen from home's
 * search when a query finds nothing, fills in type, content, contact and a picture, and then
 * checks what the in-process server holds. The first test checks that the stored feedback carries
 * the chosen fields and an image URL, and that the upload's bytes equal the PNG that was picked.
 * The second test walks submit's checks in order (content, contact, picture, type) and then a
 * session that ends between the upload and the feedback request. The static helpers answer the
 * gallery request with a PNG written to the cache dir and find views by their text or by the
 * nearest ancestor with a click listener.
 */
package com.qd.gre;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.State;

import com.qd.gre.ui.activity.FeedBackActivity;
import com.qd.gre.ui.activity.SearchActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Feedback with a picture, from home's search with no match. */
public class FeedBackTest extends AppRun {
    @Test
    public void feedbackWithPictureIsHeld() throws Exception {
        // Each test uses its own number, so the two tests here do not share an account.
        FeedBackActivity feedback = openFeedback("13813200001");
        // The bytes are kept so they can be compared with what the server stored for the upload.
        byte[] png = pickPicture(feedback);
        // The type label is text inside a list item, so the tap goes to the nearest ancestor that
        // has the click listener.
        tap(clickable(withText(feedback.findViewById(R.id.rv_1), "程序错误")));
        ((EditText) feedback.findViewById(R.id.et_1)).setText("发音播放不出来");
        ((EditText) feedback.findViewById(R.id.et_2)).setText("a@mail.example");
        tap(feedback.findViewById(R.id.tv_btn_1));

        assertEquals("您的反馈已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The server's state is read under its own lock, as every access to it in these tests is.
        synchronized (server.state) {
            State.Feedback held = server.state.feedbacks.get(0);
            assertEquals("程序错误", held.type);
            assertEquals("发音播放不出来", held.content);
            assertEquals("a@mail.example", held.contactWay);
            // Only one picture was picked, so the first stored upload is that picture.
            State.Upload upload = server.state.uploads.values().iterator().next();
            // The message argument shows the actual imgs value if the URL of the server's files
            // path is missing.
            assertTrue(held.imgs, held.imgs.contains(server.url() + "/files/"));
            assertArrayEquals(png, upload.data);
        }
    }

    @Test
    public void missingFieldsAndFailedRequests() throws Exception {
        FeedBackActivity feedback = openFeedback("13813200002");
        View submit = feedback.findViewById(R.id.tv_btn_1);
        // With nothing filled in, the content check fails first; each later tap fills one more
        // field and shows the next missing item's message.
        tap(submit);
        assertEquals("在这里输入你的问题或观点...", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_1)).setText("建议");
        tap(submit);
        assertEquals("请填写联系方式，如手机/邮箱/QQ", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_2)).setText("13813200002");
        tap(submit);
        assertEquals("图片需要您至少上传一项", ShadowToast.getTextOfLatestToast());
        pickPicture(feedback);
        tap(submit);
        assertEquals("类型需要您选择一项", ShadowToast.getTextOfLatestToast());
        tap(clickable(withText(feedback.findViewById(R.id.rv_1), "其他")));

        // The session ends between the picture's upload and the feedback: the loading dialog still closes.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            submit.performClick();
            synchronized (server.state) {
                assertEquals(1, server.state.uploads.size());
                // Clearing the server's tokens ends the session, so the feedback request that
                // follows is refused.
                server.state.tokens.clear();
            }
            settle();
        } finally {
            // The reset is in finally so the trampoline handler never carries over into other
            // tests, even when an assertion fails.
            RxJavaPlugins.reset();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请求错误")); // the refusal is shown
        assertFalse(feedback.isFinishing());

        // With the session gone the upload itself is refused, and the dialog closes.
        tap(submit);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        synchronized (server.state) {
            assertTrue(server.state.feedbacks.isEmpty());
        }
    }

    /** Home's search finds nothing; its feedback link opens the feedback screen. */
    private FeedBackActivity openFeedback(String mobile) throws Exception {
        Activity main = startWithPlan(mobile);
        tap(main.findViewById(R.id.ll_search));
        // The next activity is built from the intent that the tap on home's search asked to start.
        SearchActivity search = build(SearchActivity.class, shadowOf(main).getNextStartedActivity());
        settle();
        ((EditText) search.findViewById(R.id.et_search)).setText("zzz");
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_1).getVisibility());
        tap(search.findViewById(R.id.tv_feedback));
        FeedBackActivity feedback = build(FeedBackActivity.class, shadowOf(search).getNextStartedActivity());
        settle();
        return feedback;
    }

    /** Taps the add tile and answers as the gallery would, with a small picture file; returns its bytes. */
    static byte[] pickPicture(Activity activity) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The add tile's listener may sit on an ancestor, so the tap goes through clickable.
        tap(clickable(activity.findViewById(R.id.rl_add)));
        return answerPick(activity);
    }

    /** Answers the picker's pending request with a file:// Uri of a 4x4 PNG written for it; returns its bytes. */
    static byte[] answerPick(Activity activity) throws Exception {
        // The picker was opened for a result, and its intent must ask for content with
        // ACTION_GET_CONTENT.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // nanoTime makes each picked file new, so picking twice in one test never overwrites an
        // earlier picture.
        File file = new File(activity.getCacheDir(), "shot" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The 4x4 bitmap is written as a lossless PNG; the 100 quality has no effect on PNG
            // output.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result goes back to the activity's pending request as if the gallery had answered
        // with the file's Uri.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
        return Files.readAllBytes(file.toPath());
    }

    /** The view that takes the tap: v or the nearest parent with a click listener. */
    static View clickable(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    /** The first text view under root showing text. */
    static TextView withText(View root, String text) {
        // Depth-first and pre-order, so the first match in child order wins; contentEquals
        // compares characters, and the result is null when nothing matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
