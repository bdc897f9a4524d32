/*
 * Shows a unit's words one at a time on a timer, then hands over to BrushResultActivity.
 * showCurrentWord draws the current word, hides its paraphrases, optionally plays its audio and
 * schedules two timer tasks. These tasks post messages to handler, which reveals the paraphrases
 * (message 1) and later advances index or ends the unit (message 2). Tapping rl_1 cancels the
 * timer, and tv_btn_2 restarts the current word through showCurrentWord. index, timer and player
 * are shared across these paths, and onDestroy cancels the timer and releases the player.
 */
package com.qd.gre.ui.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.adapter.ParaphraseStudyAdapter;
import com.qd.gre.manager.BookManager;
import com.qd.gre.model.BookDetailsBean;
import com.qd.gre.model.WordBean;
import com.qd.gre.model.WordParaphraseBean;
import com.qd.gre.dialog.BrushSettingDialog;
import com.qd.gre.dialog.WordDetailDialog;

import e.n;

import java.io.IOException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class BrushWordsActivity extends BaseActivity {

    @BindView(value = R.id.progress)
    ProgressBar progress;
    @BindView(value = R.id.tv_unit_name)
    TextView tv_unit_name;
    @BindView(value = R.id.tv_btn_pro)
    TextView tv_btn_pro;
    @BindView(value = R.id.ll_pro)
    LinearLayout ll_pro;

    @BindView(value = R.id.tv_name)
    TextView tv_name;

    @BindView(value = R.id.rv_1)
    RecyclerView rv_1;

    @BindView(value = R.id.rl_1)
    RelativeLayout rl_1;

    @BindView(value = R.id.ll_1)
    LinearLayout ll_1;
    @BindView(value = R.id.tv_btn_1)
    TextView tv_btn_1;
    @BindView(value = R.id.tv_btn_2)
    TextView tv_btn_2;

    @BindView(value = R.id.iv_setting)
    ImageView iv_setting;

    /**
     * From the "brush_unit" extra, 0 when missing.
     */
    int unitId;
    BookDetailsBean unitBook;
    List<WordBean> words;

    Timer timer;

    /**
     * Position in words of the word on screen. Only the message-2 handler advances it, and it
     * never passes words.size() - 1 because the last word leads to goToResult instead.
     */
    private int index = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brush_words;
    }


    @Override
    public void onComplete() {

        unitId = getIntent().getIntExtra("brush_unit", 0);
        // This is the same "brush_unit" key that BrushWordsListActivity reads back; a nonzero
        // value there makes it offer to reopen this unit.
        cn.droidlover.xdroidmvp.c.a_2.c(context).h("brush_unit", unitId);
        unitBook = BookManager.getInstance().findUnitById(unitId);
        words = unitBook.list;

        title = (index + 1) + "/" + words.size();

        player = new MediaPlayer();

        title = (index + 1) + "/" + words.size();

        // Max is the number of units in the book and progress is this unit's position among them,
        // so the bar tracks units, not words.
        progress.setMax(BookManager.getInstance().getBookDetails().size());
        progress.setProgress(BookManager.getInstance().indexOfUnit(unitId));

        Log.e("aaa", unitId + "---" + BookManager.getInstance().getBookDetails().size());


        // Runs before showCurrentWord with the starting flags: rl_1 shown, ll_1 and the settings
        // icon hidden, progress row hidden.
        updateControlsVisibility();
        updateProgressView();

        showCurrentWord();
    }

    @Override
    public void bindEvents() {
        super.bindEvents();

        RxView.clicks(rl_1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> pauseBrushing(event));

        RxView.clicks(tv_btn_2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> showControls(event));

        RxView.clicks(tv_btn_1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> showWordDialog(event));

        RxView.clicks(tv_btn_pro)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> onToggleProgress(event));

        RxView.clicks(iv_setting)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> showSettings(event));
    }

    private void showWordDialog(n event) {
        new WordDetailDialog(context, words.get(index)).show();
    }

    private void onToggleProgress(n event) {
        progressHidden = !progressHidden;
        updateProgressView();
    }


    private void showSettings(n event) {

        BrushSettingDialog dialog = new BrushSettingDialog(context);
        dialog.show();
    }

    /**
     * progressHidden hides the progress row and the unit name together, and the button text offers
     * the opposite action (显示进度 to show, 隐藏进度 to hide).
     */
    private void updateProgressView() {
        ll_pro.setVisibility(progressHidden ? View.GONE : View.VISIBLE);
        tv_unit_name.setVisibility(!progressHidden ? View.VISIBLE : View.GONE);
        tv_btn_pro.setText(!progressHidden ? "隐藏进度" : "显示进度");

    }

    /**
     * controlsShown true shows rl_1 and hides ll_1 and the settings icon; false does the reverse.
     * rv_1 follows hideParaphrase as last read by showCurrentWord.
     */
    private void updateControlsVisibility() {
        rl_1.setVisibility(controlsShown ? View.VISIBLE : View.GONE);
        ll_1.setVisibility(controlsShown ? View.GONE : View.VISIBLE);
        iv_setting.setVisibility(controlsShown ? View.GONE : View.VISIBLE);
        rv_1.setVisibility(hideParaphrase ? View.GONE : View.VISIBLE);
    }


    /**
     * Cancelling the timer drops both pending tasks, so the word neither reveals nor advances;
     * index is left unchanged.
     */
    private void pauseBrushing(n event) {
        controlsShown = false;
        updateControlsVisibility();
        if (timer != null) {
            timer.cancel();
        }

    }

    boolean controlsShown = true;
    boolean progressHidden = true;
    boolean hideParaphrase;

    /**
     * Restarts the current word from scratch: paraphrases hidden again, audio replayed if enabled,
     * and both delays counted from now.
     */
    private void showControls(n event) {
        controlsShown = true;
        updateControlsVisibility();
        showCurrentWord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After nulling, the timer null checks in pauseBrushing and showCurrentWord skip the
        // cancelled timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    MediaPlayer player;

    /**
     * reset returns the player to its idle state so a new source can be set even while an earlier
     * clip is loaded. prepareAsync loads without blocking, and the prepared listener starts
     * playback. A failed setDataSource is printed and the word stays silent.
     */
    public void playAudio(String url) {
        try {
            player.reset();
            player.setDataSource(context, Uri.parse(url));
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                }
            });

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {

                }
            });

            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void showCurrentWord() {

        tv_unit_name.setText("List " + unitBook.listName + " Unit" + unitBook.unitName);

        tv_header_title.setText((index + 1) + "/" + words.size());
        tv_name.setText(words.get(index).name);

        // A new adapter is built for every word, each holding only that word's paraphrase list.
        cn.droidlover.xdroidmvp.b.a_2<WordParaphraseBean, ParaphraseStudyAdapter.ViewHolder> adapter = new ParaphraseStudyAdapter(context);
        rv_1.setLayoutManager(new LinearLayoutManager(context));
        rv_1.setAdapter(adapter);
        // 显示列表
        adapter.d(words.get(index).getParaphraseList());


        // 时间间隔
        int intervalSeconds = cn.droidlover.xdroidmvp.c.a_2.c(context).d("brush_setting_1", 1);
        // brush_setting_2 set turns the audio off (the toggle 关闭发音), as in
        // ReviewType1Activity, so the clip plays only when it is false.
        boolean muteAudio = cn.droidlover.xdroidmvp.c.a_2.c(context).b("brush_setting_2", true);
        // 隐藏解析
        hideParaphrase = cn.droidlover.xdroidmvp.c.a_2.c(context).b("brush_setting_3", false);
        // Paraphrases start hidden for each word; message 1 shows them after 2000 ms unless
        // hideParaphrase is set.
        rv_1.setVisibility(View.GONE);

        if (!muteAudio) {
            playAudio(words.get(index).audio);
        }


        // 倒计时，计时间隔结束 且 不隐藏
        if (timer != null) {
            timer.cancel();
        }

        timer = new Timer();
        // Next word after (intervalSeconds + 2) seconds, for example 3000 ms for 1. For 0 or more
        // this comes after the 2000 ms reveal.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(2);
            }
        }, (intervalSeconds + 2) * 1000);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 2000);
    }

    /**
     * TimerTask.run executes on the Timer's own thread, so the tasks only send message codes. This
     * handler, created with the activity on its thread, makes the view changes.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 2:
                    // 下一个
                    if (index + 1 == words.size()) {
                        // 结果 页面
                        goToResult();
                    } else {
                        index++;
                        showCurrentWord();
                    }
                    break;
                case 1:
                    rv_1.setVisibility(hideParaphrase ? View.GONE : View.VISIBLE);

                    break;
            }
        }
    };


    /*
     * 跳转到结果页面
     * */
    public void goToResult() {
        // 结果 页面
        Router.newIntent(context)
                .to(BrushResultActivity.class)
                .putInt("unit", unitId)
                .launch();
        // Finishing here also runs onDestroy, which cancels the timer and releases the player.
        finish();
    }
}
