/*
 * Runs one study session over a unit range. c() keeps only the words that MemorizeManager does not
 * already mark as memorized, and builds one pager page per pending word; each page shown renders
 * the word at currentIndex and plays its audio. Buttons either record the current word's id into
 * vocabularyIds or just advance. Passing the last word calls finishStudy, which opens
 * StudyResultActivity at once when nothing was recorded, or first posts the ids and refreshes the
 * memorized set. The MediaPlayer and the collectIcon reference are shared by all pages and
 * re-pointed on each render.
 */
package com.qd.gre.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import c.d.b.e_2;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.adapter.ParaphraseStudyAdapter;
import com.qd.gre.adapter.PagerViewsAdapter;
import com.qd.gre.manager.BookManager;
import com.qd.gre.manager.CollectManager;
import com.qd.gre.manager.MemorizeManager;
import com.qd.gre.model.BookDetailsBean;
import com.qd.gre.model.CollectStatusBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.WordBean;
import com.qd.gre.network.ApiClient;
import com.qd.gre.dialog.WordDetailDialog;
import com.qd.gre.dialog.WordSettingDialog;
import com.qd.gre.widget.CustomViewPager;

import e.n;

import f.d0;
import f.x;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class StudyActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_btn_1)
    TextView tv_btn_1;
    @BindView(R.id.tv_btn_2)
    TextView tv_btn_2;
    @BindView(R.id.tv_memorize)
    TextView tv_memorize;
    @BindView(R.id.tv_btn_collection)
    TextView tv_btn_collection;
    @BindView(R.id.rl_bg_1)
    RelativeLayout rl_bg_1;
    @BindView(R.id.view_pager)
    CustomViewPager view_pager;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    /**
     * Index into both pendingWords and pageViews, which are built in the same order. showView
     * reads the word at this index, so it must be updated before a page is rendered.
     */
    private int currentIndex = 0; // 当前位置

    BookDetailsBean bookDetails;
    int unit; // unit号
    int size; // 显示unit的数量
    public List<WordBean> words; // 单元背诵单词集合
    List<WordBean> pendingWords; // 未熟记的待学习单词
    List<View> pageViews; // viewpager加载的子view集合
    MediaPlayer mediaPlayer; //记录音频播放对象

    /**
     * Stays null until the first memorize click, and TextUtils.isEmpty treats null and "" alike,
     * so finishStudy sees no recorded words in either case. Example: memorizing ids 12 then 37
     * gives "12,37".
     */
    String vocabularyIds; //标记为已记住的单词id，逗号分隔

    /**
     * Points at the icon inside whichever page showView rendered last; collectWord and the detail
     * dialog's dismiss listener update it through this field.
     */
    ImageView collectIcon;

    /**
     * Plays left for the current word, counted down by the completion listener in playAudio.
     */
    int replayCount = 0; //语音播放次数

    @Override
    public int b() {
        return R.layout.activity_study;
    }

    @Override
    public void c() {
        // Missing extras default to 0 for both unit and size.
        unit = getIntent().getIntExtra("unit", 0);
        size = getIntent().getIntExtra("size", 0);
        bookDetails = BookManager.getInstance().findUnitOffset(unit, size);
        words = bookDetails.list;
        pendingWords = new ArrayList<>();
        for (WordBean word : words) {
            if (!MemorizeManager.getInstance().isMemorized(word.id)) {
                pendingWords.add(word);
            }
        }
        // When every word is already memorized, the session ends at once. Returning here skips
        // creating the MediaPlayer, which is why onDestroy checks it for null.
        if (pendingWords.size() == 0) {
            finishStudy();
            return;
        }
        tv_title.setText("List " + bookDetails.listName + " Unit" + bookDetails.unitName);

        // Must exist before initPager, because initPager calls showView, which calls playAudio on
        // this player.
        mediaPlayer = new MediaPlayer();
        initPager();
        title = (currentIndex + 1) + "/" + pendingWords.size();
        updateHintVisibility();
    }

    @Override
    public void j() {
        super.j();
        // Each click stream keeps only the first click in each one-second window, so a double tap
        // cannot advance two words or send two requests.
        RxView.clicks(tv_btn_1).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            showWordDetail(event);
        });
        RxView.clicks(tv_memorize).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            onMemorizeClicked(event);
        });
        RxView.clicks(tv_btn_collection).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            onCollectClicked(event);

        });
        RxView.clicks(tv_btn_2).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            onNextClicked(event);
        });

        RxView.clicks(iv_setting).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            onSettingClicked(event);

        });
        RxView.clicks(rl_bg_1).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            onHintDismissed(event);

        });

    }

    private void onMemorizeClicked(n event) {
        // Only the id is recorded here; nothing is sent until finishStudy runs after the last
        // word.
        if (TextUtils.isEmpty(vocabularyIds)) {
            vocabularyIds = "" + pendingWords.get(currentIndex).id;
        } else {
            vocabularyIds = vocabularyIds + "," + pendingWords.get(currentIndex).id;
        }
        r().b("加入熟记词成功");

        // On the last word the session ends. Otherwise the pre-increment moves currentIndex and
        // the pager together, and onPageSelected then renders the new page.
        if (currentIndex + 1 == pendingWords.size()) {
            finishStudy();
        } else {
            view_pager.setCurrentItem(++currentIndex);
        }
    }

    private void onCollectClicked(n event) {
        collectWord();
    }

    private void onNextClicked(n event) {
        // Same advance as a memorize click, but the word stays unrecorded.
        if (currentIndex + 1 == pendingWords.size()) {
            finishStudy();
        } else {
            view_pager.setCurrentItem(++currentIndex);
        }
    }

    private void onSettingClicked(n event) {
        WordSettingDialog settingDialog = new WordSettingDialog(d);
        // After any setting change the current page is rendered again, so font size, paraphrase
        // visibility and replay count take effect at once; this also restarts the word's audio.
        settingDialog.setListener(new WordSettingDialog.SettingChangeListener() {
            @Override
            public void onSettingChanged() {
                //更新view显示
                showView(pageViews.get(currentIndex));
            }
        });
        settingDialog.show();
    }

    private void onHintDismissed(n event) {
        // Storing a non-empty value under "study_index" makes updateHintVisibility hide this
        // overlay on later launches.
        rl_bg_1.setVisibility(View.GONE);
        cn.droidlover.xdroidmvp.c.a_2.c(d).j("study_index", "1");
    }

    private void showWordDetail(n event) {
        final Dialog dialog = new WordDetailDialog(d, pendingWords.get(currentIndex));
        // On dismiss the icon is re-read from CollectManager, so it matches the stored collect
        // state of the current word.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                collectIcon.setSelected(CollectManager.getInstance().isCollected(pendingWords.get(currentIndex).id));
            }
        });
        dialog.show();
    }

    private void finishStudy() {
        // With no recorded ids there is nothing to submit, so the result screen opens right away;
        // otherwise navigation waits for submitStudyRecord's callbacks.
        if (TextUtils.isEmpty(vocabularyIds)) {
            Router.newIntent(d).to(StudyResultActivity.class)
                    .putInt("unit", unit)
                    .putInt("size", size)
                    .launch();
            finish();
        } else {
            submitStudyRecord();
        }
    }

    public void submitStudyRecord() {
        // The request body holds the clock-in id from MemorizeManager and the comma-separated
        // vocabularyIds, and it is sent with a JSON content type.
        HashMap<String, Object> map = new HashMap<>();
        map.put("clockInId", MemorizeManager.getInstance().getClockInId());
        map.put("vocabularyIds", vocabularyIds);
        e_2 gson = new e_2();
        String gsonString = gson.r(map);
        d0 body = d0.d(x.e("application/json;charset=UTF-8"), gsonString);
        ApiClient.getApiService().saveMemorize(body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Error type 1 gets a fixed message; any other error shows its own message
                        // after a fixed prefix.
                        if (error.getType() == 1) {
                            r().b("无网络连接");
                        } else {
                            r().b("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKBaseResponse value) {
                        // A refused add keeps this screen open with the server's message.
                        if (value.code != 200) {
                            r().b(value.message);
                            return;
                        }
                        // After a successful save, the memorized ids for the user's book are
                        // fetched again, so MemorizeManager holds the new words before the result
                        // screen opens. If this second call fails or returns another code, the
                        // screen stays open with no message.
                        ApiClient.getApiService().getMemorizeVocabularyIds(BookManager.getInstance().getUserBook().id)
                                .compose(XApi.getApiTransformer())
                                .compose(XApi.getScheduler())
                                .subscribe(new ApiSubscriber<OKBaseResponse<List<Integer>>>() {
                                    @Override
                                    public void onNext(OKBaseResponse<List<Integer>> value) {
                                        if (value.code == 200) {
                                            MemorizeManager.getInstance().setMemorizedIds(value.result);
                                            Router.newIntent(StudyActivity.this.d).to(StudyResultActivity.class)
                                                    .putInt("unit", unit)
                                                    .putInt("size", size)
                                                    .launch();
                                            StudyActivity.this.finish();
                                        }
                                    }

                                    @Override
                                    protected void onFail(NetError error) {
                                    }
                                });
                    }
                });
    }

    /**
     * Plays audioUrl a total of replays times. Example: with replays 3 the word plays once;
     * completion sees 3 and calls playAudio with 2, then 2 leads to a call with 1, and 1 stops,
     * giving three plays. A value of 0 or 1 gives one play.
     */
    public void playAudio(String audioUrl, int replays) {
        replayCount = replays;
        try {
            // The player is reused across words, so it is reset before a new data source is set.
            // Preparation runs asynchronously, and playback starts in onPrepared.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(d, Uri.parse(audioUrl));
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.e("aaa", replayCount + "--");
                    if (replayCount > 1) {
                        playAudio(audioUrl, --replayCount);
                    }
                }
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    void initPager() {
        pageViews = new ArrayList<>();
        // Pages are inflated without a parent and handed to PagerViewsAdapter in pendingWords
        // order, so page j belongs to pendingWords index j.
        for (int j = 0; j < pendingWords.size(); j++) {
            View page_view = LayoutInflater.from(d).inflate(R.layout.layout_view_study, null);
            if (j == 0) {
                showView(page_view);
            }
            pageViews.add(page_view);
        }

        //创建适配器
        PagerViewsAdapter adapter = new PagerViewsAdapter(pageViews);
        view_pager.setAdapter(adapter);

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager can also be swiped, so currentIndex is synced here before showView
                // renders the page for that word.
                currentIndex = position;
                showView(pageViews.get(position));
                tv_header_title.setText((currentIndex + 1) + "/" + pendingWords.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Renders the page at currentIndex, which is 0 on first setup.
        showView(pageViews.get(currentIndex));
    }

    /**
     * Fills view with the word at currentIndex, not a word tied to view, then applies the stored
     * display settings and starts the audio. The defaults apply when a setting was never saved.
     */
    public void showView(View view) {
        String wordFontSetting = cn.droidlover.xdroidmvp.c.a_2.c(d).f("word_setting_1", "标准");
        String paraphraseSetting = cn.droidlover.xdroidmvp.c.a_2.c(d).f("word_setting_2", "隐藏");
        String replaySetting = cn.droidlover.xdroidmvp.c.a_2.c(d).f("word_setting_3", "1");
        TextView tv_word_name = view.findViewById(R.id.tv_word_name);
        TextView tv_word_phonetic = view.findViewById(R.id.tv_word_phonetic);
        // Stored in the field so later collect updates reach the icon of the page now showing.
        collectIcon = view.findViewById(R.id.iv_collect);
        collectIcon.setSelected(CollectManager.getInstance().isCollected(pendingWords.get(currentIndex).id));
        RecyclerView recycleview_paraphrases = view.findViewById(R.id.recycleview_paraphrases);
        tv_word_name.setText(pendingWords.get(currentIndex).name);
        tv_word_phonetic.setText("美.[" + pendingWords.get(currentIndex).phonetic + "]");

        ParaphraseStudyAdapter paraphraseAdapter = new ParaphraseStudyAdapter(d);
        recycleview_paraphrases.setLayoutManager(new LinearLayoutManager(d));
        recycleview_paraphrases.setAdapter(paraphraseAdapter);
        paraphraseAdapter.d(pendingWords.get(currentIndex).getParaphraseList());

        // Three stored values map to word and phonetic sizes in sp (32/12, 22/8, 42/16). Any other
        // value leaves the layout's sizes unchanged.
        if (wordFontSetting.equalsIgnoreCase("标准")) {
            tv_word_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            tv_word_phonetic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            paraphraseAdapter.notifyDataSetChanged();
        } else if (wordFontSetting.equalsIgnoreCase("小")) {
            tv_word_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            tv_word_phonetic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            paraphraseAdapter.notifyDataSetChanged();
        } else if (wordFontSetting.equalsIgnoreCase("大")) {
            tv_word_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 42);
            tv_word_phonetic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            paraphraseAdapter.notifyDataSetChanged();
        }

        // The paraphrase list is hidden when the setting equals its default value, and shown for
        // any other value.
        if (paraphraseSetting.equalsIgnoreCase("隐藏")) {
            recycleview_paraphrases.setVisibility(View.GONE);
        } else {
            recycleview_paraphrases.setVisibility(View.VISIBLE);
        }

        // The replay setting is parsed as an integer, so a non-numeric stored value throws
        // NumberFormatException here.
        playAudio(pendingWords.get(currentIndex).audio, Integer.parseInt(replaySetting));

    }

    public void collectWord() {
        HashMap<String, Object> map = new HashMap<>();
        // Only the current word's id is sent; the server's reply decides the icon state.
        map.put("vocabularyId", pendingWords.get(currentIndex).id);
        e_2 gson = new e_2();
        String gsonString = gson.r(map);
        d0 body = d0.d(x.e("application/json;charset=UTF-8"), gsonString);
        ApiClient.getApiService().collectVocabulary(body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<CollectStatusBean>>() {

                    @Override
                    public void onNext(OKBaseResponse<CollectStatusBean> value) {
                        if (value.code == 200) {
                            // The icon is selected only when the returned status is 1, and
                            // CollectManager is refreshed so later isCollected checks agree.
                            // Failures leave both unchanged.
                            collectIcon.setSelected(value.result.status == 1);
                            CollectManager.getInstance().refreshCollects();
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is null when c() ended the session early, so stop and release run only when
        // it was created.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void updateHintVisibility() {
        // An empty or missing "study_index" value means the overlay has not been dismissed yet, so
        // it is shown.
        String hintDismissed = cn.droidlover.xdroidmvp.c.a_2.c(d).f("study_index", "");
        if (TextUtils.isEmpty(hintDismissed)) {
            rl_bg_1.setVisibility(View.VISIBLE);
        } else {
            rl_bg_1.setVisibility(View.GONE);
        }
    }
}
