/*
 * Pages through one unit's not-yet-memorized words, one inflated page per word in a view pager.
 * onComplete builds words, creates the player and the pages, then loads how often each word was
 * marked forgotten. showView fills whichever page becomes current, plays its audio and shows the
 * forget hint when that count is 4 or more. The next, forget and memorize buttons each advance one
 * page; forget first reports the word to the server and memorize appends its id to reviewedIds,
 * while the collect button toggles the word's collection state on the server. After the last word,
 * finishReview opens the result page or first submits reviewedIds.
 */
package com.qd.gre.ui.activity;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import c.d.b.e_2;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.adapter.PagerViewsAdapter;
import com.qd.gre.dialog.WordDetailDialog;
import com.qd.gre.manager.BookManager;
import com.qd.gre.manager.CollectManager;
import com.qd.gre.manager.MemorizeManager;
import com.qd.gre.model.BookDetailsBean;
import com.qd.gre.model.CollectStatusBean;
import com.qd.gre.model.ForgetSizeBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.WordBean;
import com.qd.gre.network.ApiClient;
import com.qd.gre.widget.CustomViewPager;

import e.n;

import f.d0;
import f.x;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ReviewType2Activity extends BaseActivity {
    @BindView
    TextView tv_btn_1;
    @BindView
    TextView tv_btn_2;
    @BindView
    TextView tv_btn_3;
    @BindView
    TextView tv_memorize;
    @BindView
    TextView tv_btn_collection;
    @BindView
    CustomViewPager view_pager;
    int unitId;
    BookDetailsBean unit;
    /**
     * One page per word, in the same order, so a pager position is also an index into words.
     */
    List<View> pageViews;
    List<WordBean> words;
    MediaPlayer player;
    /**
     * Icon of the page last filled by showView. toggleCollect and the detail dialog's dismissal
     * update this icon.
     */
    ImageView collectIcon;
    String reviewedIds;  // 标记为熟记的单词ID，以逗号分隔
    /**
     * Null until the first successful load; until then updateForgetTag treats every word as
     * untagged.
     */
    List<ForgetSizeBean> forgetList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_type2;
    }

    /**
     * onPageSelected keeps this equal to the pager position. The buttons advance it before calling
     * setCurrentItem, so it already matches the new position when the page is rendered.
     */
    private int index = 0;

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
        // With no words left, finishReview opens the result page at once, and the pager and player
        // are never set up; onDestroy checks player for null.
        if (words.size() == 0) {
            finishReview();
            return;
        }
        // Created before initPager, because filling the first page plays its audio.
        player = new MediaPlayer();
        initPager();

        title = (index + 1) + "/" + words.size();
        // The hint text never changes; updateForgetTag decides for each word whether tv_btn_1 is
        // visible.
        tv_btn_1.setText(Html.fromHtml("*该单词<font color=\"#1EC1AF\">已超过（包含）4次标记为“不记得”</font>，建议收藏方便后续查看"));

        // This loads asynchronously; the current word's tag is refreshed when it arrives.
        loadForgetList();
    }

    @Override
    public void bindEvents() {
        super.bindEvents();

        // throttleFirst ignores repeat clicks for a second, so one double tap cannot advance two
        // words or send two reports.
        RxView.clicks(tv_btn_2).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onNextClick);
        RxView.clicks(tv_btn_3).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onForgetClick);
        RxView.clicks(tv_memorize).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onMemorizeClick);
        RxView.clicks(tv_btn_collection).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onCollectClick);
    }

    private void onCollectClick(n event) {
        toggleCollect();
    }

    private void onMemorizeClick(n event) {
        // Ids accumulate comma separated, so 12 then 34 give "12,34". The words stay in words and
        // are still passed to the result page.
        if (TextUtils.isEmpty(reviewedIds)) {
            reviewedIds = words.get(index).id + "";
        } else {
            reviewedIds += "," + words.get(index).id;
        }
        r().b("加入熟记词成功");
        // On the last word, e.g. index 9 of 10, the review ends instead of advancing.
        if (index + 1 == words.size()) {
            finishReview();
        } else {
            index++;
            view_pager.setCurrentItem(index);
        }
    }

    private void onForgetClick(n event) {
        // Runs before index++ because the request body reads words.get(index) at once; only the
        // reply arrives later.
        reportForget();
        if (index + 1 == words.size()) {
            finishReview();
        } else {
            index++;
            view_pager.setCurrentItem(index);
        }
    }

    /**
     * Moves to the next word without recording anything.
     */
    private void onNextClick(n event) {
        if (index + 1 == words.size()) {
            finishReview();
        } else {
            index++;
            view_pager.setCurrentItem(index);
        }
    }

    private void onDetailClick(n event) {
        WordDetailDialog dialog = new WordDetailDialog(d, words.get(index));
        // The icon is read again from CollectManager when the dialog closes, so it shows the
        // collection state at that moment.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                collectIcon.setSelected(CollectManager.getInstance().isCollected(words.get(index).id));
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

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
        // An empty reviewedIds means nothing was marked memorized, so there is nothing to save
        // before leaving.
        if (TextUtils.isEmpty(reviewedIds)) {
            Router.newIntent(d).to(ReviewResultActivity.class)
                    .putString("list", new e_2().r(words))
                    .putInt("unit", unitId)
                    .launch();
            finish();
        } else {
            submitReviewedIds();
        }
    }

    /**
     * Same request and outcome as in ReviewType1Activity: the result page opens only on code 200,
     * and other codes and errors are shown.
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
                                    .putString("list", new e_2().r(words))
                                    .putInt("unit", unitId)
                                    .launch();
                            finish();
                        } else {
                            r().b(okBaseResponse.message);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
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
            // reset lets the single player switch to a new word's audio even while the previous
            // word is still playing or prepared.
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
            // Playback starts in onPrepared once loading finishes; an IOException is only logged
            // and the page stays silent.
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the hint first, then shows it if an entry for wordId has forgetTimes of 4 or more: 3
     * leaves it hidden, 4 shows it. With no list yet, or no entry for the word, it stays hidden.
     */
    public void updateForgetTag(int wordId) {
        tv_btn_1.setVisibility(View.GONE);
        if (forgetList != null) {
            for (ForgetSizeBean b : forgetList) {
                if (b.vocabularyId == wordId) {
                    if (b.forgetTimes >= 4) {
                        tv_btn_1.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void initPager() {
        pageViews = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(d);
        // Every page is inflated up front, but only the current one gets its content; the others
        // are filled when they are selected.
        for (int i = 0; i < words.size(); i++) {
            View view = inflater.inflate(R.layout.view_review_type_2, null);
            // showView reads words.get(index), not i, so it can fill only the page that matches
            // index, which is 0 here.
            if (i == 0) {
                showView(view);
            }
            pageViews.add(view);
        }
        PagerViewsAdapter adapter = new PagerViewsAdapter(pageViews);
        view_pager.setAdapter(adapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // index is set first because showView and the header read it; position 4 of 12
                // gives the header "5/12".
                index = position;
                showView(pageViews.get(index));
                tv_header_title.setText((index + 1) + "/" + words.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        showView(pageViews.get(index));
    }

    /**
     * Fills the given view with the word at index, not with a word tied to the view, so callers
     * pass the page at index.
     */
    public void showView(View view) {
        TextView tv_eng_name = view.findViewById(R.id.tv_name);
        TextView tv_detail = view.findViewById(R.id.tv_detail);
        TextView tv_usa = view.findViewById(R.id.tv_usa);
        // collectIcon now points to this page's icon, so later collect updates land on the page
        // just shown.
        collectIcon = view.findViewById(R.id.iv_icon_1);

        collectIcon.setSelected(CollectManager.getInstance().isCollected(words.get(index).id));
        tv_eng_name.setText(words.get(index).name);
        tv_usa.setText("美.[" + words.get(index).phonetic + "]");

        // The detail link opens the dialog for whatever word is at index when it is clicked.
        RxView.clicks(tv_detail).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onDetailClick);

        // Audio plays every time a page is shown, including when the user swipes back to it.
        playAudio(words.get(index).audio);

        updateForgetTag(words.get(index).id);
    }

    /**
     * Sends the current word's id. On code 200 the icon is selected exactly when result.status is
     * 1, and CollectManager refreshes so that later isCollected checks agree; other codes and
     * failures leave the icon as it was.
     */
    public void toggleCollect() {
        Map<String, Object> params = new HashMap<>();
        params.put("vocabularyId", words.get(index).id);
        e_2 gson = new e_2();
        String json = gson.r(params);
        /**创建RequestBody**/
        d0 body = d0.d(x.e("application/json;charset=UTF-8"), json);
        ApiClient.getApiService().collectVocabulary(body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<CollectStatusBean>>() {
                    @Override
                    public void onNext(OKBaseResponse<CollectStatusBean> collectStatusBeanOKBaseResponse) {
                        if (collectStatusBeanOKBaseResponse.code == 200) {
                            collectIcon.setSelected(collectStatusBeanOKBaseResponse.result.status == 1);
                            CollectManager.getInstance().refreshCollects();
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    /**
     * Reports the current word; on code 200 the forget list is reloaded so its counts include this
     * report.
     */
    public void reportForget() {
        Map<String, Object> params = new HashMap<>();
        params.put("vocabularyId", words.get(index).id);
        e_2 gson = new e_2();
        String json = gson.r(params);
        /**创建RequestBody**/
        d0 body = d0.d(x.e("application/json;charset=UTF-8"), json);
        ApiClient.getApiService().reportForgotten(body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse>() {
                    @Override
                    public void onNext(OKBaseResponse okBaseResponse) {
                        if (okBaseResponse.code == 200) {
                            // When this reply arrives, index has already advanced unless this was
                            // the last word, so the reloaded list refreshes the tag of the word
                            // then current.
                            loadForgetList();
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    public void loadForgetList() {
        // Fetches counts for the user's book by its id, not for this unit, and updateForgetTag
        // matches them by vocabularyId. On code 200 the list is replaced and the current word's
        // tag is refreshed; failures keep the earlier list.
        ApiClient.getApiService().getForgetVocabularyIds(BookManager.getInstance().getUserBook().id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<List<ForgetSizeBean>>>() {
                    @Override
                    public void onNext(OKBaseResponse<List<ForgetSizeBean>> okBaseResponse) {
                        if (okBaseResponse.code == 200) {
                            forgetList = okBaseResponse.result;
                            updateForgetTag(words.get(index).id);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }
}
