/*
 * Shows the words just reviewed for one unit and decides what comes next: submitting this unit's
 * review, opening the next unfinished unit's review, or a finish screen. onComplete reads the unit
 * id and a JSON word list from the intent, shows them, seeds clockInStatus from BookManager's
 * cache and then refreshes it from the server. When the fresh status lists zero or several
 * unfinished units, loadClockInStatus submits this unit at once. With exactly one, it hides
 * tv_btn_1 and leaves submission to a button press, after which a successful submission closes the
 * screen. All three click handlers branch on the size of clockInStatus's reviewNotCompleteList.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding3.view.RxView;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.qd.gre.R;
import com.qd.gre.adapter.WordResultAdapter;
import com.qd.gre.base.BookPresenter;
import com.qd.gre.manager.BookManager;
import com.qd.gre.manager.LoadingTransformer;
import com.qd.gre.model.BookDetailsBean;
import com.qd.gre.model.ClockInStatusBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.WordBean;
import com.qd.gre.network.ApiClient;

import e.n;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ReviewResultActivity extends BaseActivity{

    @BindView
    RecyclerView rv_1;
    @BindView
    TextView tv_title;
    @BindView
    TextView tv_size; /* 复习单词数*/
    @BindView
    TextView tv_btn_1;
    @BindView
    TextView tv_btn_2;
    WordResultAdapter wordAdapter;
    public List<WordBean> words;
    BookDetailsBean unitDetails;

    private String listJson;
    /**
     * Taken from the "unit" extra, or 0 when the extra is missing; used only to look up
     * unitDetails.
     */
    int unitId;
    /**
     * Starts as the cached status, is replaced by a 200 response and set to null by a non-200 one;
     * a failed request leaves it unchanged.
     */
    private ClockInStatusBean clockInStatus;

    /**
     * Does nothing while clockInStatus is null. With exactly one unfinished unit, it opens
     * StudyFinishActivity with type 2 and submits; with none left it opens it and closes this
     * screen. Otherwise it opens a review of the list's first unit other than this one (the list
     * was fetched before this unit was submitted) and closes this screen.
     */
    private void goToNextStep(n event) {
        if (clockInStatus != null) {
            if (clockInStatus.review.reviewNotCompleteList.size() <= 1) {
                Router.newIntent(context).to(StudyFinishActivity.class)
                        .putString("title", unitDetails.unitName)
                        .putInt("type", 2)
                        .launch();

            } else {
                // For example, with this unit being 8, the lists [8, 5] and [5, 8] both give 5;
                // only the first two entries are compared.
                int nextUnit = clockInStatus.review.reviewNotCompleteList.get(0) == unitDetails.unitId
                        ? clockInStatus.review.reviewNotCompleteList.get(1) : clockInStatus.review.reviewNotCompleteList.get(0);
                // a remembered review style skips the style picker
                if (cn.droidlover.xdroidmvp.c.a_2.c(context).d("review_style", -1) != -1) {
                    // A stored value of 1 opens ReviewType1Activity and any other stored value
                    // opens ReviewType2Activity; ReviewStyleActivity passes its selected position
                    // to h under this same key.
                    if (cn.droidlover.xdroidmvp.c.a_2.c(context).d("review_style", -1) == 1) {
                        Router.newIntent(context).to(ReviewType1Activity.class)
                                .putInt("unit", nextUnit)
                                .launch();
                    } else {
                        Router.newIntent(context).to(ReviewType2Activity.class)
                                .putInt("unit", nextUnit)
                                .launch();
                    }
                } else {
                    // With no stored style (the -1 default), the user picks one first, and the
                    // next unit goes along as the "unit" extra.
                    Router.newIntent(context).to(ReviewStyleActivity.class)
                            .putInt("unit", nextUnit)
                            .launch();
                }
            }

            if (clockInStatus.review.reviewNotCompleteList.size() == 1) {
                submitReviewUnit();
            } else {
                finish();
            }

        }
    }

    /**
     * onComplete takes clockInStatus from BookManager before the fresh request returns; without
     * one (a refused status request) the screen just closes.
     */
    private void onBackClick(n event) {
        if (clockInStatus != null && clockInStatus.review.reviewNotCompleteList.size() == 1) {
            submitReviewUnit();
        } else {
            finish();
        }
    }

    private void loadClockInStatus() {

        ApiClient.getApiService().getClockInStatus(BookManager.getInstance().getUserBook().id)
                .compose(XApi.<OKBaseResponse<ClockInStatusBean>>getApiTransformer())
                .compose(XApi.<OKBaseResponse<ClockInStatusBean>>getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<ClockInStatusBean>>() {
                    @Override
                    public void onNext(OKBaseResponse<ClockInStatusBean> response) {
                        if (response.code == 200) {
                            clockInStatus = response.result;
                            // With exactly one unfinished unit this is the last review: the
                            // continue button is hidden and tv_btn_2 is relabelled, so the
                            // remaining button ends the review.
                            if (clockInStatus.review.reviewNotCompleteList.size() == 1) {
                                tv_btn_1.setVisibility(View.GONE);
                                tv_btn_2.setText("完成全部复习任务");
                            } else {
                                // With zero or several unfinished units, this unit is submitted
                                // now, and the buttons afterwards only navigate or close.
                                submitReviewUnit();
                            }
                        } else {
                            // A non-200 code clears the status, so back and continue just close
                            // the screen and goToNextStep does nothing.
                            clockInStatus = null;
                        }
                    }
                    @Override
                    protected void onFail(NetError error) {
                    }
                });

    }

    /**
     * Follows the same rule as onBackClick: with one unfinished unit left, the screen closes when
     * the submission succeeds rather than at once.
     */
    private void onContinueClick(n event) {
        if (clockInStatus != null && clockInStatus.review.reviewNotCompleteList.size() == 1) {
            submitReviewUnit();
        } else {
            finish();
        }
    }

    @Override
    public void onComplete() {

        unitId = getIntent().getIntExtra("unit", 0);
        listJson = getIntent().getStringExtra("list");

        unitDetails = BookManager.getInstance().findUnitById(unitId);
        // The TypeToken carries the generic list type, so Gson builds WordBean elements rather
        // than generic maps.
        words = new Gson().fromJson(listJson, new TypeToken<List<WordBean>>() {
        }.getType());

        // For example, unitName "3" shows "UNIT3", and a list of 12 words shows "12".
        tv_title.setText("UNIT" + unitDetails.unitName);
        tv_size.setText("" + words.size());

        wordAdapter = new WordResultAdapter(context);
        rv_1.setLayoutManager(new LinearLayoutManager(context));
        rv_1.setAdapter(wordAdapter);
        wordAdapter.d(words);
        wordAdapter.refreshMemorizedIds();

        // The cached status lets the buttons act before the request below returns.
        clockInStatus = BookManager.getInstance().getClockInStatus();

        loadClockInStatus();

    }

    @Override
    public void bindListeners() {
        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            onBackClick(event);
        });

        RxView.clicks(tv_btn_1).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            onContinueClick(event);
        });

        RxView.clicks(tv_btn_2).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            goToNextStep(event);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_result;
    }


    /**
     * Sends this unit's id together with the current user book's id, for example {unitId 8,
     * userBookId 3} as JSON. The server's message is shown for any response. On a 200 code a
     * BookPresenter instance is posted on the bus, and the screen closes here only in the
     * one-unit-left case; in the other cases the buttons close it. clockInStatus is non-null on
     * every path that calls this.
     */
    public void submitReviewUnit() {

        Map<String,Object> map = new HashMap<>();
        map.put("unitId", unitDetails.unitId);
        map.put("userBookId", BookManager.getInstance().getUserBook().id);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        ApiClient.getApiService().submitReview(body)
                .compose(XApi.<OKBaseResponse>getApiTransformer())
                .compose(XApi.<OKBaseResponse>getScheduler())
                .compose(LoadingTransformer.bindLoading(context))
                .subscribe(new ApiSubscriber<OKBaseResponse>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (error.getType() == 1) {
                            getToast().b("无网络连接");
                        } else {
                            getToast().b("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKBaseResponse response) {
                        getToast().b(response.message);
                        if (response.code == 200) {
                            BusProvider.getBus().post(new BookPresenter());

                            if (clockInStatus.review.reviewNotCompleteList.size() == 1) {
                                finish();
                            }


                        }
                    }
                });

    }
}
