/*
 * Walks the user through the words of one book unit that are not yet memorized, with one ViewPager
 * page per word, playing each word's audio and listing its examples. initView builds pendingWords
 * from the unit, and setupPager inflates one page for each of those words. currentIndex is shared
 * by every handler and names the word on screen; showView always renders the word at currentIndex
 * into whatever page it is given. The bottom buttons advance the pager or, on the last word, call
 * finishUnit, which opens the finish screen directly or first posts masteredIds through
 * submitProgress. Collect and forgotten reports go to the server one word at a time, and one
 * MediaPlayer is reused for all audio and released in onDestroy.
 */
package com.qd.gre.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.adapter.ExampleAdapter;
import com.qd.gre.adapter.PagerViewsAdapter;
import com.qd.gre.dialog.WordDetailDialog;
import com.qd.gre.dialog.WordSettingDialog;
import com.qd.gre.manager.BookManager;
import com.qd.gre.manager.CollectManager;
import com.qd.gre.manager.MemorizeManager;
import com.qd.gre.model.BookDetailsBean;
import com.qd.gre.model.CollectStatusBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.WordBean;
import com.qd.gre.network.ApiClient;
import com.qd.gre.widget.CustomViewPager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class StudyNestActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_btn_1)
    TextView tv_btn_1;
    @BindView(R.id.tv_btn_2)
    TextView tv_btn_2;
    @BindView(R.id.tv_btn_3)
    TextView tv_btn_3;
    @BindView(R.id.view_pager)
    CustomViewPager view_pager;

    @BindView(R.id.iv_setting)
    ImageView iv_setting;

    /**
     * Extras from the launching intent, 0 when absent; together they are passed to
     * BookManager.findUnitOffset to get the unit's details.
     */
    int unit;
    int size;
    public List<WordBean> words;
    BookDetailsBean bookDetails;
    private int currentIndex = 0;
    /**
     * One inflated page per pending word in the same order, so pageViews index i is the page for
     * pendingWords index i.
     */
    List<View> pageViews;

    /**
     * Words of the unit that MemorizeManager does not report as memorized; every index used by the
     * pager and the click handlers points into this list.
     */
    List<WordBean> pendingWords;

    /**
     * Comma-joined ids of words marked as known, null until the first one; ids 12 then 37 give
     * 12,37.
     */
    String masteredIds;

    /**
     * Single player shared by all pages; it stays null if initView returns early because no word
     * is pending.
     */
    MediaPlayer mediaPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_nest;
    }

    @Override
    public void initView() {

        unit = getIntent().getIntExtra("unit", 0);
        size = getIntent().getIntExtra("size", 0);

        bookDetails = BookManager.getInstance().findUnitOffset(unit, size);

        words = bookDetails.list;

        // Filtering keeps the unit's order, so the pager shows pending words in the order the unit
        // lists them.
        pendingWords = new ArrayList<>();
        for (WordBean word : words) {
            if (!MemorizeManager.getInstance().isMemorized(word.id)) {
                pendingWords.add(word);
            }
        }
        // With every word already memorized there is nothing to show. finishUnit then sees
        // masteredIds still null and opens the finish screen, and the early return skips creating
        // the player and the pager.
        if (pendingWords.size() == 0) {
            finishUnit();
            return;
        }

        tv_title.setText("List " + bookDetails.listName + " Unit" + bookDetails.unitName);

        // The player has to exist before setupPager, because showView calls playAudio for the
        // first word.
        mediaPlayer = new MediaPlayer();
        setupPager();

        // Position shown one-based, e.g. 1/8 for the first of eight pending words; onPageSelected
        // later writes the same format to tv_header_title.
        title = (currentIndex + 1) + "/" + pendingWords.size();
    }

    @Override
    public void initListener() {
        super.initListener();

        // Every button is throttled to one click per second, so a double tap cannot page twice or
        // send two requests.
        RxView.clicks(tv_btn_1).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::showWordDetail);
        RxView.clicks(tv_btn_2).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::skipWord);
        RxView.clicks(tv_btn_3).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::reportAndNext);
        RxView.clicks(iv_setting).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::showSettings);
    }

    private void showWordDetail(Object click) {
        WordDetailDialog wordDialog = new WordDetailDialog(context, pendingWords.get(currentIndex));
        wordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // On dismiss the collect button is read again from CollectManager, so it matches
                // the manager's state after the dialog closes.
                collectButton.setSelected(CollectManager.getInstance().isCollected(pendingWords.get(currentIndex).id));
            }
        });
        wordDialog.show();
    }

    private void skipWord(Object click) {

        // On the last word there is no next page: with 5 pending words and currentIndex 4, 4 + 1
        // == 5 ends the unit instead of paging.
        if (currentIndex + 1 == pendingWords.size()) {
            finishUnit();
        } else {
            // The pre-increment updates currentIndex before the pager moves; onPageSelected then
            // assigns the same position and renders that page.
            view_pager.setCurrentItem(++currentIndex);
        }
    }

    private void reportAndNext(Object click) {
        // The request body is built from currentIndex before the increment below, so it names the
        // word on screen, not the next one; the response is not awaited before paging.
        reportForgotten();
        if (currentIndex + 1 == pendingWords.size()) {
            finishUnit();
        } else {
            view_pager.setCurrentItem(++currentIndex);
        }
    }

    private void showSettings(Object click) {
        WordSettingDialog wordSettingDialog = new WordSettingDialog(context, 2);
        wordSettingDialog.setListener(new WordSettingDialog.SettingChangeListener() {
            @Override
            public void onSettingChanged() {
                // Re-rendering reads the saved settings again, so the current page takes the new
                // font size and replay count at once.
                showView(pageViews.get(currentIndex));
            }
        });
        wordSettingDialog.show();
    }

    /**
     * Plays the clip at the given URI string replayCount times in total. The count is kept in a
     * field so the completion listener can count it down: with 3, the first completion sees 3 and
     * replays with 2, the next sees 2 and replays with 1, and the third sees 1 and stops. A count
     * of 0 or 1 plays the clip once.
     */
    public void playAudio(final String audio, int replayCount) {
        this.replayCount = replayCount;
        try {
            // reset() puts the player back to idle from any state, which setDataSource requires
            // after an earlier clip has started or completed.
            mediaPlayer.reset();//停止播放
            mediaPlayer.setDataSource(context, Uri.parse(audio));//设置数据源
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();//prepare完成后执行
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // 按设置的次数重复播放
                    if (StudyNestActivity.this.replayCount > 1) {
                        StudyNestActivity.this.replayCount--;
                        playAudio(audio, StudyNestActivity.this.replayCount);
                    }
                }
            });
            mediaPlayer.prepareAsync();//异步prepare,完成后开始播放
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Inflates one page per pending word and renders only the page at currentIndex up front. The
     * other pages are rendered when selected, because showView fills the page it gets with the
     * word at currentIndex.
     */
    public void setupPager() {

        pageViews = new ArrayList<>();
        View pageView;
        for (int i = 0; i < pendingWords.size(); i++) {
            pageView = LayoutInflater.from(context).inflate(R.layout.study_nest_list_item_layout, null);
            if (i == 0) {
                showView(pageView);
            }
            pageViews.add(pageView);
        }
        PagerViewsAdapter adapter = new PagerViewsAdapter(pageViews);

        view_pager.setAdapter(adapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentIndex has to be set before showView, which reads it to pick the word;
                // swiping and button paging both pass through here.
                currentIndex = position;
                showView(pageViews.get(position));
                tv_header_title.setText((currentIndex + 1) + "/" + pendingWords.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        showView(pageViews.get(currentIndex));
    }

    /**
     * Plays left for the current clip, counted down by playAudio's completion listener.
     */
    int replayCount = 0;

    /**
     * Buttons of the page showView rendered last; toggleCollect and the word-detail dialog update
     * collectButton, so they act on the page on screen.
     */
    ImageView masteredButton, collectButton;

    /**
     * Fills the page with the word at currentIndex, not with a word tied to the page, so callers
     * set currentIndex first. It reads three saved settings with defaults, shows the collect
     * state, word, phonetic and examples, subscribes the page buttons, applies the font size and
     * starts the audio.
     */
    @SuppressLint("CheckResult")
    public void showView(View pageView) {
        String font_setting = SharedPref.getInstance(context).getString("word_setting_1", "标准");
        String meaning_setting = SharedPref.getInstance(context).getString("word_setting_2", "隐藏");
        String audio_setting = SharedPref.getInstance(context).getString("word_setting_3", "1");

        TextView word_item = pageView.findViewById(R.id.word_item);
        TextView phonetic = pageView.findViewById(R.id.phonetic);
        masteredButton = pageView.findViewById(R.id.mastered_button);
        collectButton = pageView.findViewById(R.id.collect_button);

        collectButton.setSelected(CollectManager.getInstance().isCollected(pendingWords.get(currentIndex).id));

        RecyclerView exampleRecycler = pageView.findViewById(R.id.rv_1);

        word_item.setText(pendingWords.get(currentIndex).name);
        phonetic.setText("美.[" + pendingWords.get(currentIndex).phonetic + "]");

        ExampleAdapter exampleAdapter = new ExampleAdapter(context, pendingWords.get(currentIndex).name);
        exampleRecycler.setLayoutManager(new LinearLayoutManager(context));
        exampleRecycler.setAdapter(exampleAdapter);

        exampleAdapter.setData(pendingWords.get(currentIndex).getExample());

        RxView.clicks(collectButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onCollectClick);

        masteredButton.setVisibility(View.GONE);
        RxView.clicks(masteredButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onKnownClick);

        // Word and phonetic sizes in sp are 32/12 for the default value and 22/8 or 42/16 for the
        // other two; any other stored value leaves the layout sizes. notifyDataSetChanged makes
        // the example list bind again.
        if (font_setting.equalsIgnoreCase("标准")) {
            word_item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            phonetic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            exampleAdapter.notifyDataSetChanged();
        } else if (font_setting.equalsIgnoreCase("小")) {
            word_item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            phonetic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            exampleAdapter.notifyDataSetChanged();
        } else if (font_setting.equalsIgnoreCase("大")) {
            word_item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 42);
            phonetic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            exampleAdapter.notifyDataSetChanged();
        }
        // The repeat count is stored as text and parsed here; parseInt throws on a value that is
        // not an integer.
        playAudio(pendingWords.get(currentIndex).audio, Integer.parseInt(audio_setting));
    }

    /**
     * Appends the current word's id to masteredIds and moves on; nothing is sent here, and the ids
     * are posted together by finishUnit at the end of the unit.
     */
    private void onKnownClick(Object click) {
        getToastUtils().show("添加熟记词成功");
        if (TextUtils.isEmpty(masteredIds)) {
            masteredIds = pendingWords.get(currentIndex).id + "";
        } else {
            masteredIds += ("," + pendingWords.get(currentIndex).id);
        }


        if (currentIndex + 1 == pendingWords.size()) {
            finishUnit();
        } else {
            view_pager.setCurrentItem(++currentIndex);
        }

    }

    private void onCollectClick(Object click) {
        toggleCollect();
    }

    /**
     * With masteredIds null or empty it opens the finish screen and closes at once; otherwise
     * leaving waits for submitProgress to succeed.
     */
    private void finishUnit() {

        if (TextUtils.isEmpty(masteredIds)) {
            Router.newIntent(context).to(StudyFinishActivity.class).putString("title", bookDetails.unitName).putInt("type", 1).launch();
            finish();
        } else {
            submitProgress();
        }
    }

    /**
     * Posts the clock-in id and the comma-joined ids as one JSON body, such as vocabularyIds
     * 12,37. On success the memorized words are synced from the server before the finish screen
     * opens and this activity closes.
     */
    public void submitProgress() {
        Map<String, Object> optionParam = new HashMap<String, Object>();
        optionParam.put("clockInId", MemorizeManager.getInstance().getClockInId());
        optionParam.put("vocabularyIds", masteredIds);
        String json = new Gson().toJson(optionParam);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        ApiClient
                .getApiService()
                .saveMemorize(requestBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse>() {
                    // On failure the activity stays open with the error shown, and masteredIds is
                    // kept.
                    @Override
                    protected void onFail(NetError error) {
                        // Error type 1 gets the no-connection message; every other type shows the
                        // error text.
                        if (error.getType() == 1) {
                            getToastUtils().show("无网络连接");
                        } else {
                            getToastUtils().show("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKBaseResponse okBaseResponse) {
                        MemorizeManager.getInstance().syncMemorizedFromServer();
                        Router.newIntent(context).to(StudyFinishActivity.class).putString("title", bookDetails.unitName).putInt("type", 1).launch();
                        finish();
                    }
                });

    }

    /**
     * Sends the current word's id to the collect endpoint. The button then takes the status
     * returned, selected only for 1, instead of flipping locally; a failure or a code other than
     * 200 leaves it as it was.
     */
    public void toggleCollect() {

        Map<String, Object> optionParam = new HashMap<String, Object>();
        optionParam.put("vocabularyId", pendingWords.get(currentIndex).id);
        String json = new Gson().toJson(optionParam);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        ApiClient
                .getApiService()
                .collectVocabulary(requestBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<CollectStatusBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(OKBaseResponse<CollectStatusBean> okBaseResponse) {

                        if (okBaseResponse.code == 200) {
                            collectButton.setSelected(okBaseResponse.result.status == 1);
                            // The shared collect list is reloaded so isCollected answers for later
                            // pages and for the detail dialog follow this change.
                            CollectManager.getInstance().refreshCollects();
                        }
                    }
                });

    }

    /**
     * Reports the current word's id and ignores the outcome; both callbacks are empty, so the
     * result never changes the screen.
     */
    public void reportForgotten() {

        Map<String, Object> optionParam = new HashMap<String, Object>();
        optionParam.put("vocabularyId", pendingWords.get(currentIndex).id);
        String json = new Gson().toJson(optionParam);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        ApiClient
                .getApiService()
                .reportForgotten(requestBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(OKBaseResponse okBaseResponse) {
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initView returned early with no pending words; release frees the player and
        // the field is cleared.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
