/*
 * Shows the end of a study or review session and offers the next step. c() reads the title and
 * type extras and sets the texts from the clock-in status cached in BookManager; loadClockInStatus
 * then fetches a fresh status and applies the same texts again. On click, continueStudy opens
 * StudyActivity for the next unit only in study mode, only when the status is known and its
 * studyStatus is not 1, and it closes this screen in every case.
 */
package com.qd.gre.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.manager.BookManager;
import com.qd.gre.model.ClockInStatusBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.network.ApiClient;

import e.n;

import java.util.concurrent.TimeUnit;

public class StudyFinishActivity extends BaseActivity {
    @BindView(R.id.tv_btn_1)
    TextView tv_btn_1;
    @BindView(R.id.tv_title)
    TextView tv_title;

    String unitTitle;
    int studyType;
    private ClockInStatusBean clockInStatus;

    @Override
    public int b() {
        return R.layout.activity_study_complete;
    }

    @Override
    public void c() {
        unitTitle = getIntent().getStringExtra("title");
        // A missing type extra defaults to 1, the study mode; any other value is treated as a
        // finished review.
        studyType = getIntent().getIntExtra("type", 1);
        clockInStatus = BookManager.getInstance().getClockInStatus();
        if (studyType == 1) {
            tv_title.setText("已完成UNIT " + unitTitle + "新词的学习");
            if (clockInStatus != null) {
                // studyStatus 1 selects the finish-today text; other values offer the next unit,
                // which continueStudy then opens.
                if (clockInStatus.study.studyStatus == 1) {
                    tv_btn_1.setText("完成今日任务");
                } else {
                    tv_btn_1.setText("学习下一个Unit");
                }
            }
        } else {
            tv_title.setText("已完成全部复习任务");
            tv_btn_1.setText("我知道了");
        }
        loadClockInStatus();
    }

    @Override
    public void j() {
        super.j();
        RxView.clicks(tv_btn_1).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            continueStudy(event);
        });
    }

    private void continueStudy(n event) {
        // The status used here is whichever was set last, the cached one or the fetched one. A
        // null status only closes the screen.
        if (studyType == 1 && clockInStatus != null && clockInStatus.study.studyStatus != 1) {
            // The next session starts at lastStudyUnit and covers studyUnits units, passed as
            // StudyActivity's unit and size extras.
            Router.newIntent(d).to(StudyActivity.class)
                    .putInt("unit", clockInStatus.lastStudyUnit)
                    .putInt("size", clockInStatus.study.studyUnits)
                    .launch();
        }
        finish();
    }

    private void loadClockInStatus() {
        ApiClient.getApiService().getClockInStatus(BookManager.getInstance().getUserBook().id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<ClockInStatusBean>>() {

                    @Override
                    public void onNext(OKBaseResponse<ClockInStatusBean> value) {
                        if (value.code == 200) {
                            // A successful fetch replaces the cached status and repeats the text
                            // choice made in c(), so the button follows the latest study state.
                            // Failures keep the cached texts.
                            clockInStatus = value.result;
                            if (studyType == 1) {
                                tv_title.setText("已完成UNIT " + unitTitle + "新词的学习");
                                if (clockInStatus != null) {
                                    if (clockInStatus.study.studyStatus == 1) {
                                        tv_btn_1.setText("完成今日任务");
                                    } else {
                                        tv_btn_1.setText("学习下一个Unit");
                                    }
                                }
                            } else {
                                tv_title.setText("已完成全部复习任务");
                                tv_btn_1.setText("我知道了");
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }
}
