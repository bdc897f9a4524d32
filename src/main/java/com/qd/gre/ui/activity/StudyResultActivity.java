/*
 * Shows the result of one studied unit: its name, word count and its words with memorized marks,
 * and lets the user continue, repeat the unit or go back. When the unit result is posted depends
 * on isLastUnit. For any other unit, submitUnitResult runs as soon as the screen opens and each
 * exit just finishes. For the last unit it runs when the user leaves, and the screen closes only
 * from that request's success callback.
 */
package com.qd.gre.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding3.view.RxView;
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class StudyResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_size)
    TextView tv_size;

    @BindView(R.id.rv_1)
    RecyclerView rv_1;

    @BindView(R.id.tv_btn_1)
    TextView tv_btn_1;
    @BindView(R.id.tv_btn_2)
    TextView tv_btn_2;

    int unit;
    int size;
    public List<WordBean> words;

    BookDetailsBean bookDetails;

    WordResultAdapter resultAdapter;

    private ClockInStatusBean clockInStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_study_result;
    }

    @Override
    public void initView() {

        unit = getIntent().getIntExtra("unit", 0);
        size = getIntent().getIntExtra("size", 0);

        // unit and size are 0 when absent; size also drives isLastUnit.
        bookDetails = BookManager.getInstance().findUnitOffset(unit, size);
        words = bookDetails.list;

        tv_title.setText("UNIT" + bookDetails.unitName);
        tv_size.setText(words.size() + "");

        resultAdapter = new WordResultAdapter(context);
        rv_1.setLayoutManager(new LinearLayoutManager(context));
        rv_1.setAdapter(resultAdapter);

        resultAdapter.setData(words);
        resultAdapter.refreshMemorizedIds();

        if(!isLastUnit()){
            submitUnitResult();
        }else{
            // For the last unit the result is not posted yet; back, continue and restart post it.
            getToastUtils().show("最后一个");
        }
    }

    @Override
    public void initListener() {

        RxView.clicks(iv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onBackClick);
        RxView.clicks(tv_btn_1).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onContinueClick);
        RxView.clicks(tv_btn_2).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::restartUnit);
    }

    /**
     * Reopens the study pager for the same unit and size, then leaves this screen by the same rule
     * as back.
     */
    private void restartUnit(Object click) {
        Router.newIntent(context).to(StudyNestActivity.class).putInt("unit",unit).putInt("size",size).launch();

        if(isLastUnit()){
            submitUnitResult();
        }else{
            finish();
        }

    }

    private void onBackClick(Object click) {

        if(isLastUnit()){
            submitUnitResult();
        }else{
            finish();
        }
    }

    /**
     * True when the plan's unit count equals size + 1, e.g. planUnit 5 with size 4.
     */
    private boolean isLastUnit(){

        return BookManager.getInstance().getUserBook().planUnit == (size + 1);

    }

    /**
     * Reads the cached clock-in status. Status 0 on a unit that is not the last opens
     * StudyActivity at the unit and unit count it reports; any other case opens the finish screen,
     * and a null status launches nothing. The exit rule of onBackClick then runs.
     */
    private void onContinueClick(Object click) {

        clockInStatus = BookManager.getInstance().getClockInStatus();
        if(clockInStatus != null){

            if(clockInStatus.study.studyStatus == 0 && !isLastUnit()){
                Router.newIntent(context).to(StudyActivity.class)
                        .putInt("unit", clockInStatus.lastStudyUnit)
                        .putInt("size", clockInStatus.study.studyUnits)
                        .launch();
            }else{
                Router.newIntent(context).to(StudyFinishActivity.class).putInt("type", 1).putString("title", bookDetails.unitName).launch();
            }
        }

        if(isLastUnit()){
            submitUnitResult();
        }else{
            finish();
        }
    }

    /**
     * Posts unitId and userBookId as a JSON body, with a loading indicator bound to the request.
     */
    public void submitUnitResult() {

        Map<String, Object> optionParam = new HashMap<String, Object>();
        optionParam.put("unitId", bookDetails.unitId);
        optionParam.put("userBookId", BookManager.getInstance().getUserBook().id);

        String json = new Gson().toJson(optionParam);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);

        ApiClient
                .getApiService()
                .submitStudy(requestBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(LoadingTransformer.bindLoading(context))
                .subscribe(new ApiSubscriber<OKBaseResponse>() {
                    @Override
                    protected void onFail(NetError error) {

                        if (error.getType() == 1) {
                            getToastUtils().show("无网络连接");
                        } else {
                            getToastUtils().show("请求错误" + error.getMessage());
                        }

                    }

                    @Override
                    public void onNext(OKBaseResponse okBaseResponse) {
                        // The server message is shown whatever the code; only 200 posts a
                        // BookPresenter event on the bus.
                        getToastUtils().show(okBaseResponse.message);

                        if (okBaseResponse.code == 200) {

                            BusProvider.getBus().post(new BookPresenter());
                        }

                        // For the last unit this is the only place the screen closes, so a failed
                        // request leaves it open.
                        if(isLastUnit()){
                            finish();
                        }
                    }
                });

    }

}
