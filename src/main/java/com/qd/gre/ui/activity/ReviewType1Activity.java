/*
 * Runs a timed flash-card review of one unit's words that are not yet memorized. onComplete builds
 * the word list. showCurrentWord then shows the word at index, may play its audio, and schedules
 * two timer messages. uiHandler turns those messages into showing the paraphrase and advancing to
 * the next word. Tapping the card flips it to the back and stops the timer; from the back the user
 * can return to the front, open the detail or setting dialog, or mark the word as known, which
 * appends its id to reviewedIds. After the last word, finishReview either opens the result page or
 * first submits reviewedIds.
 */
package com.qd.gre.ui.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import c.d.b.e_2;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.adapter.ParaphraseStudyAdapter;
import com.qd.gre.dialog.BrushSettingDialog;
import com.qd.gre.dialog.WordDetailDialog;
import com.qd.gre.manager.BookManager;
import com.qd.gre.manager.MemorizeManager;
import com.qd.gre.model.BookDetailsBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.WordBean;
import com.qd.gre.model.WordParaphraseBean;
import com.qd.gre.network.ApiClient;

import e.n;

import f.d0;
import f.x;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class ReviewType1Activity extends BaseActivity {
    @BindView
    TextView tv_add;
    @BindView
    TextView tv_name;
    @BindView
    RecyclerView rv_1;
    @BindView
    RelativeLayout rl_1;
    @BindView
    LinearLayout ll_1;
    @BindView
    TextView tv_btn_1;
    @BindView
    TextView tv_btn_2;
    @BindView
    ImageView iv_setting;
    /**
     * Unit id from the "unit" extra, or 0 when the extra is missing; it is passed on to the result
     * page.
     */
    int unitId;
    BookDetailsBean unit;
    /**
     * Words of the unit that MemorizeManager did not report as memorized when the screen opened;
     * index points into this list.
     */
    List<WordBean> words;
    /**
     * Holds both delayed tasks for the current word. It is replaced for every word, because a
     * cancelled Timer cannot schedule again.
     */
    Timer autoTimer;
    /**
     * showFront chooses which side of the card is visible; hideParaphrase holds brush_setting_3 as
     * read for the current word.
     */
    boolean showFront = true, hideParaphrase;
    MediaPlayer player;
    String reviewedIds;  // 标记为熟记的单词ID，以逗号分隔
    /**
     * Position in words; it only moves forward one step at a time and stops at words.size() - 1.
     */
    private int index = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_type1;
    }

    /**
     * Choices made here take effect when showCurrentWord next reads the settings, that is with the
     * next word or after returning to the front.
     */
    private void showSettingDialog(n event) {
        BrushSettingDialog dialog = new BrushSettingDialog(d);
        dialog.show();
    }

    private void showWordDialog(n event) {
        WordDetailDialog dialog = new WordDetailDialog(d, words.get(index));
        dialog.show();
    }

    /**
     * Returning to the front re-runs showCurrentWord for the same index, so the audio replays and
     * both timers start over.
     */
    private void showFront(n event) {
        showFront = true;
        updateViewVisibility();
        showCurrentWord();
    }

    /**
     * Appends the current id, so ids 12 then 34 give "12,34". On the last word (index + 1 == size,
     * e.g. index 4 of 5) the review ends instead of advancing.
     */
    private void onKnownClick(n event) {
        if (TextUtils.isEmpty(reviewedIds)) {
            reviewedIds = words.get(index).id + "";
        } else {
            reviewedIds += "," + words.get(index).id;
        }
        if (index + 1 == words.size()) {
            finishReview();
        } else {
            index++;
            showFront = true;
            updateViewVisibility();
            showCurrentWord();
        }
    }

    /**
     * Cancelling the timer keeps the card from advancing while the back is read; the timer
     * restarts only through showCurrentWord.
     */
    private void showCardBack(n event) {
        showFront = false;
        updateViewVisibility();
        if (autoTimer != null) {
            autoTimer.cancel();
        }
    }

    /**
     * The front shows rl_1 alone, and the back shows ll_1, tv_add and iv_setting. rv_1 ignores the
     * side and follows hideParaphrase only.
     */
    private void updateViewVisibility() {
        rl_1.setVisibility(showFront ? View.VISIBLE : View.GONE);
        ll_1.setVisibility(showFront ? View.GONE : View.VISIBLE);
        tv_add.setVisibility(showFront ? View.GONE : View.VISIBLE);
        iv_setting.setVisibility(showFront ? View.GONE : View.VISIBLE);
        rv_1.setVisibility(hideParaphrase ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onComplete() {
        unitId = getIntent().getIntExtra("unit", 0);
        // The id must resolve to a unit, since unit.list is read directly.
        unit = BookManager.getInstance().findUnitById(unitId);
        words = new ArrayList<>();
        for (WordBean word : unit.list) {
            if (!MemorizeManager.getInstance().isMemorized(word.id)) {
                words.add(word);
            }
        }
        // When every word is memorized, finishReview runs with reviewedIds empty and opens the
        // result page at once. player then stays null, which onDestroy checks for.
        if (words.size() == 0) {
            finishReview();
            return;
        }
        player = new MediaPlayer();
        title = (index + 1) + "/" + words.size();
        updateViewVisibility();
        showCurrentWord();
    }

    // 1：显示释义；2：自动切换到下一个单词
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Timer tasks run on the timer's own thread and only post these codes; the views are
            // changed here on the thread that created the handler.
            switch (msg.what) {
                case 1:
                    rv_1.setVisibility(hideParaphrase ? View.GONE : View.VISIBLE);
                    break;
                case 2:
                    // Code 2 arrives only while the front is shown, because flipping to the back
                    // cancels the timer; showCurrentWord then schedules again for the next word.
                    if (index + 1 == words.size()) {
                        finishReview();
                    } else {
                        index++;
                        showCurrentWord();
                    }
                    break;
            }
        }
    };

    @Override
    public void bindEvents() {
        super.bindEvents();

        // throttleFirst drops further clicks within a second of the first, so a double tap on
        // tv_add cannot mark and skip two words.
        RxView.clicks(rl_1).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::showCardBack);
        RxView.clicks(tv_btn_2).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::showFront);
        RxView.clicks(tv_btn_1).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::showWordDialog);
        RxView.clicks(tv_add).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onKnownClick);
        RxView.clicks(iv_setting).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::showSettingDialog);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops pending tasks from posting to uiHandler after the screen is gone.
        if (autoTimer != null) {
            autoTimer.cancel();
            autoTimer = null;
        }
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * 结束复习：没有熟记词时直接进入结果页，否则先提交熟记词
     */
    public void finishReview() {
        // An empty reviewedIds means nothing was marked known, so there is nothing to save. The
        // list extra carries every word reviewed, including those marked known.
        if (TextUtils.isEmpty(reviewedIds)) {
            Router.newIntent(d).to(ReviewResultActivity.class)
                    .putInt("unit", unitId)
                    .putString("list", new e_2().r(words))
                    .launch();
            finish();
        } else {
            submitReviewedIds();
        }
    }

    /**
     * Sends {"clockInId": ..., "vocabularyIds": "12,34"}. The memorized set is re-synced on any
     * response, but the result page opens and this screen closes only on code 200. Other codes and
     * errors leave the screen open and show why.
     */
    public void submitReviewedIds() {
        Map<String, Object> params = new HashMap<>();
        params.put("clockInId", MemorizeManager.getInstance().getClockInId());
        params.put("vocabularyIds", reviewedIds);
        e_2 gson = new e_2();
        String json = gson.r(params);
        /**创建RequestBody**/
        d0 body = d0.d(x.e("application/json;charset=UTF-8"), json);
        ApiClient.getApiService().saveMemorize(body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse>() {
                    @Override
                    public void onNext(OKBaseResponse okBaseResponse) {
                        MemorizeManager.getInstance().syncMemorizedFromServer();
                        if (okBaseResponse.code == 200) {
                            Router.newIntent(d).to(ReviewResultActivity.class)
                                    .putInt("unit", unitId)
                                    .putString("list", new e_2().r(words))
                                    .launch();
                            finish();
                        } else {
                            r().b(okBaseResponse.message);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Error type 1 gets a fixed message; every other failure appends the
                        // error's own message.
                        if (error.getType() == 1) {
                            r().b("无网络连接");
                        } else {
                            r().b("请求错误" + error.getMessage());
                        }
                    }

                });
    }

    public void playAudio(String url) {
        try {
            // reset returns the player to idle, so a new data source can be set even while the
            // previous word is still playing.
            player.reset();
            player.setDataSource(d, Uri.parse(url));
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    player.start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                }
            });
            // Preparing asynchronously keeps the UI thread free while the audio loads, and
            // playback begins in onPrepared. An IOException is only logged, and the word shows
            // without sound.
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void showCurrentWord() {
        // The header reads "3/10" for index 2 of 10 words.
        tv_header_title.setText((index + 1) + "/" + words.size());
        tv_name.setText(words.get(index).name);

        // A new adapter for each word replaces the previous word's paraphrase rows.
        cn.droidlover.xdroidmvp.b.a_2<WordParaphraseBean, ParaphraseStudyAdapter.ViewHolder> paraphraseAdapter = new ParaphraseStudyAdapter(d);
        rv_1.setLayoutManager(new LinearLayoutManager(d));
        rv_1.setAdapter(paraphraseAdapter);
        paraphraseAdapter.d(words.get(index).getParaphraseList());

        // Settings are re-read for every word, so changes made in the settings dialog apply from
        // the next word on. With the default interval of 1, the paraphrase appears at 2000 ms and the
        // next word at (1 + 2) * 1000 = 3000 ms.
        int intervalSeconds = cn.droidlover.xdroidmvp.c.a_2.c(d).d("brush_setting_1", 1);
        // Audio stays off unless brush_setting_2 is stored as false.
        boolean muteAudio = cn.droidlover.xdroidmvp.c.a_2.c(d).b("brush_setting_2", true);
        hideParaphrase = cn.droidlover.xdroidmvp.c.a_2.c(d).b("brush_setting_3", false);
        // rv_1 is hidden first, so the paraphrase appears only when message 1 arrives, even if
        // hideParaphrase is false.
        rv_1.setVisibility(View.GONE);
        if (!muteAudio) {
            playAudio(words.get(index).audio);
        }
        // Cancelling the previous word's timer keeps its pending advance from skipping this word.
        if (autoTimer != null) {
            autoTimer.cancel();
        }
        autoTimer = new Timer();
        // With an interval of 3, the advance fires at (3 + 2) * 1000 = 5000 ms, three seconds
        // after the paraphrase shows at 2000 ms.
        autoTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                uiHandler.sendEmptyMessage(2);
            }
        }, (intervalSeconds + 2) * 1000);
        autoTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                uiHandler.sendEmptyMessage(1);
            }
        }, 2000);
    }
}
