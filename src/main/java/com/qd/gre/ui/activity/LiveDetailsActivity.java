/*
 * Shows one live session's details for the id passed in the intent: title, time range, booking
 * count, cover image, HTML introduction and teachers, plus a separate list of selected courses.
 * onComplete starts both requests, and when the details arrive showDetails either hides the video
 * area behind a per-second countdown to the start time (status 1) or shows the video area at once.
 * The liveDetails field is shared state set by that response and read by the countdown, the click
 * handler and the watch report, so those paths assume it has arrived. A click on the video area,
 * throttled to one per second, picks a session and status and either plays a recorded video in the
 * embedded player or opens a live link in WebViewActivity.
 */
package com.qd.gre.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.adapter.SelectedCourseAdapter;
import com.qd.gre.adapter.Teacher1Adapter;
import com.qd.gre.manager.VideoEventAdapter;
import com.qd.gre.manager.LoadingTransformer;
import com.qd.gre.manager.CountdownTimer;
import com.qd.gre.manager.UserSession;
import com.qd.gre.manager.ToastUtil;
import com.qd.gre.model.ClassVideoBean;
import com.qd.gre.model.LiveDetailsBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.OKResponse;
import com.qd.gre.model.PageInfoBean;
import com.qd.gre.network.ApiClient;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import e.n;

import f.d0;
import f.x;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 直播详情
 */

public class LiveDetailsActivity extends BaseActivity {
    /**
     * Created in startCountdown, cancelled once the start time is reached, and cancelled and
     * cleared in onDestroy.
     */
    private CountdownTimer countdownTimer;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_day_1)
    TextView tv_day_1;
    @BindView(R.id.tv_day_2)
    TextView tv_day_2;
    @BindView(R.id.tv_m_1)
    TextView tv_m_1;
    @BindView(R.id.tv_m_2)
    TextView tv_m_2;
    @BindView(R.id.tv_h_1)
    TextView tv_h_1;
    @BindView(R.id.tv_h_2)
    TextView tv_h_2;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.ll_teacher)
    LinearLayout ll_teacher;
    @BindView(R.id.rl_no_video)
    RelativeLayout rl_no_video;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.rv_teacher)
    RecyclerView rv_teacher;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    Teacher1Adapter teacherAdapter;
    /**
     * Set only by a successful loadLiveDetails response; the countdown, the click handler and the
     * watch report all read it and assume it is set.
     */
    LiveDetailsBean liveDetails;
    /**
     * Both onTick and onFinish recompute the display from the clock instead of counting ticks, so
     * a late or skipped tick cannot make the shown time drift.
     */
    private class CountdownHandler implements CountdownTimer.TimerListener {

        @Override
        public void onStart() {

        }

        @Override
        public void onTick() {
            updateCountdown();
        }

        @Override
        public void onFinish() {
            // The last tick still saw time left; at the start time the page swaps to the video.
            updateCountdown();
            if (countdownTimer!=null){
                countdownTimer.cancel();
            }
        }
    }

    /**
     * 开始倒计时
     *
     * @param remainingSeconds 剩余秒数
     */
    private void startCountdown(int remainingSeconds) {
        countdownTimer = new CountdownTimer();
        countdownTimer.tickOnUiThread = true;
        countdownTimer.finishOnUiThread = true;
        // Called only from showDetails for status 1, with the seconds left until liveTime.
        countdownTimer.start(remainingSeconds, 1L, new CountdownHandler());
    }
    @BindView(R.id.videoPlayer)
    StandardGSYVideoPlayer videoPlayer;
    OrientationUtils orientationUtils;
    /**
     * Runs each time a recorded video URL arrives, so every call builds a new OrientationUtils and
     * installs both listeners again. A fullscreen click first lets orientationUtils handle
     * rotation and then opens the window fullscreen; leaving fullscreen returns the orientation to
     * portrait.
     */
    private void initVideoPlayer() {
        videoPlayer.getBackButton().setVisibility(View.GONE);
        orientationUtils = new OrientationUtils(this, videoPlayer);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(context, true, false);
            }
        });
        videoPlayer.setVideoAllCallBack(new VideoEventAdapter(){
            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                }
            }

        });
    }
    /**
     * Requests page infos with the arguments 2, 1 and 4. Only a code 200 response attaches a new
     * SelectedCourseAdapter to recycler_view and passes it the result list; failures are ignored
     * and leave the list empty.
     */
    private void loadSelectedCourses() {
        ApiClient.getApiService().getPageInfosByType(2,1,4)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<List<PageInfoBean>>>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(OKBaseResponse<List<PageInfoBean>> response) {
                        if (response.code == 200) {
                            SelectedCourseAdapter adapter = new SelectedCourseAdapter(context);
                            recycler_view.setLayoutManager(new LinearLayoutManager(context));
                            recycler_view.setAdapter(adapter);
                            adapter.d(response.result);
                        }
                    }
                });
    }
    /**
     * Read from the "id" intent extra in onComplete; used as the detail request id and as the
     * liveId in the watch report.
     */
    public String liveId;

    /**
     * requireLogin gates the click, and nothing happens when it returns false. In mode 2 the first
     * entry of lives supplies the id, status and backVideo; any other mode uses the detail itself.
     */
    private void playVideo(n event) {
        if (UserSession.getInstance().requireLogin(context)) {
           if (liveDetails.detail.mode ==2){
               openPlayback(liveDetails.lives.get(0).id + "", liveDetails.lives.get(0).status, "" + liveDetails.lives.get(0).backVideo);
           }else {
               openPlayback(liveDetails.detail.id + "", liveDetails.detail.status, "" + liveDetails.detail.backVideo);
           }
        }
    }
    /**
     * Posts liveId plus the detail's liveTime, name and endTime as a JSON body. In this class it
     * is called only after a recorded video has started playing. The server's message is shown
     * whatever its result.
     */
    public void uploadLiveRecord() {
        // liveTime and endTime go into the body in the same seconds unit that the rest of this
        // class multiplies by 1000 for milliseconds.
        HashMap<String, Object> map = new HashMap<>();
        map.put("liveId", this.liveId);
        map.put("liveTime", liveDetails.detail.liveTime);
        map.put("name",liveDetails.detail.name);
        map.put("endTime", liveDetails.detail.endTime);
        c.d.b.e_2 gson = new c.d.b.e_2();
        String s = gson.r(map);
        d0 requestBody = d0.d(x.e("application/json;charset=UTF-8"), s);
        ApiClient.getApiService().reportLiveWatch(requestBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(LoadingTransformer.bindLoading(context))
                .subscribe(new ApiSubscriber<OKBaseResponse>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Type 1 gets a fixed no-connection message; any other type shows a
                        // request-error prefix followed by the error message.
                        if (error.getType() == 1) {
                            getDelegate().toast("无网络连接");
                        } else {
                            getDelegate().toast("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKBaseResponse response) {
                        getDelegate().toast(response.message);
                    }
                });
    }
    /**
     * Works out the whole seconds left before liveTime. Once it is reached or past, this shows the
     * video area, sets the status to 2 and stops the timer, so a later click takes the live branch
     * of openPlayback.
     */
    public void updateCountdown() {
        long time =(liveDetails.detail.liveTime *1000L- System.currentTimeMillis())/1000;
        if (time <= 0) {
            rl_video.setVisibility(View.VISIBLE);
            rl_no_video.setVisibility(View.GONE);
            liveDetails.detail.status =2;
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            return;
        }
        // Minutes are rounded up, so a partial minute counts as a full one and carries into the
        // hour: 90061 s counts as 90120 s, day 1, h 1, m 2, shown as 01 01 02. With 59 s left, m
        // is 1, never 0.
        time = (time + 59) / 60 * 60;
        // Example: 3600 s left stays 3600 after rounding, giving day 0, hStamp 3600, h 1, mStamp 0
        // and m 0, shown as 00 01 00.
        int day = (int) (time / (24 * 60 * 60 ));
        long hStamp = (time % (24 * 60 * 60 ));
        int h = (int) (hStamp / (60 * 60));
        int mStamp = (int) (time % (24 * 60 *60 )%(60 * 60 ));
        int m = (int) (mStamp / (60));

        // There are only two day digits, so anything past 99 days shows 99 while hours and minutes
        // still show the true remainder.
        if (day > 99) {
            day = 99;
        }
        // Each value is split into a tens digit and a units digit. h is at most 23 and m at most
        // 59, so two digits are always enough.
        tv_day_1.setText(day / 10 + "");
        tv_day_2.setText(day % 10 + "");
        tv_h_1.setText(h / 10 + "");
        tv_h_2.setText(h % 10 +"");
        tv_m_1.setText(m / 10 + "");
        tv_m_2.setText(m % 10 + "");
    }

    /**
     * The two requests are independent and may finish in either order, because neither one reads
     * the other's result.
     */
    @Override
    public void onComplete() {
        title = "直播详情";
        liveId = getIntent().getStringExtra("id");
        loadLiveDetails();
        loadSelectedCourses();
    }

    @Override
    public void initListener() {
        super.initListener();
        // throttleFirst lets the first click in each second through and drops the rest, so a
        // double tap starts only one request.
        RxView.clicks(rl_video)
                .throttleFirst(1L,TimeUnit.SECONDS)
                .subscribe(this::playVideo);
    }

    /**
     * The orientation is reset first. If the player was fullscreen, backFromWindowFull consumes
     * the press and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Cancelling the timer here stops any further tick from calling updateCountdown on the
     * destroyed views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The player comes from the layout binding, so it exists and is paused or resumed even if
        // no video was ever set up.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_live_details;
    }
    /**
     * Sends the session token and liveId and ties the request to the activity lifecycle. A success
     * stores the results and renders them; a non-success response shows its message and finishes
     * the activity.
     */
    public void loadLiveDetails() {
        ApiClient.getApiService().getLiveDetail(UserSession.getInstance().getToken(), liveId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(LoadingTransformer.bindLoading(context))
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<OKResponse<LiveDetailsBean>>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (error.getType() == 1) {
                            getDelegate().toast("无网络连接");
                        } else {
                            getDelegate().toast("请求错误" + error.getMessage());
                        }
                        // A failure here also finishes the activity, so the page never stays open
                        // without liveDetails.
                        finish();
                    }

                    @Override
                    public void onNext(OKResponse<LiveDetailsBean> response) {
                        if (response.succ) {
                            liveDetails = response.results;
                            showDetails();
                        } else {
                            getDelegate().toast(response.msg);
                            finish();
                        }
                    }
                });
    }
    /**
     * Makes the teacher section visible and gives the teacher list to a new Teacher1Adapter;
     * showDetails calls it only when that list is non-empty.
     */
    public void showTeachers() {
        ll_teacher.setVisibility(View.VISIBLE);
        teacherAdapter = new Teacher1Adapter(context);
        rv_teacher.setLayoutManager(new LinearLayoutManager(context));
        rv_teacher.setAdapter(teacherAdapter);
        teacherAdapter.d(liveDetails.teachers);
    }

    public void showDetails() {
        tv_title.setText(liveDetails.detail.name);
        // liveTime and endTime are in seconds. The 1000L long literal keeps each millisecond
        // product from overflowing int.
        tv_time.setText(cn.droidlover.xdroidmvp.f.a_2.e(liveDetails.detail.liveTime * 1000L) + " - " + cn.droidlover.xdroidmvp.f.a_2.b(liveDetails.detail.endTime * 1000L));
        tv_size.setText(liveDetails.detail.viewTimes+"人已预约 ");
        ILFactory.getLoader().loadNet(iv_icon, liveDetails.detail.coverPhoto, null);
        web_view.loadDataWithBaseURL(null, buildHtml(liveDetails.detail.introduction), "text/html", "utf-8", null);
        if (liveDetails.teachers !=null && !liveDetails.teachers.isEmpty()){
            showTeachers();
        }
        // For status 1, updateCountdown fills in the digits at once so they are not blank until
        // the first tick. If the start time has already passed, it also switches to the video area
        // itself.
        if (liveDetails.detail.status ==1){
            rl_no_video.setVisibility(View.VISIBLE);
            rl_video.setVisibility(View.GONE);
            updateCountdown();
            // The seconds left are worked out again and cast to int; a liveTime 600 s ahead starts
            // the timer at 600.
            startCountdown((int) ((liveDetails.detail.liveTime *1000L- System.currentTimeMillis())/1000));
        }else {
            rl_video.setVisibility(View.VISIBLE);
            rl_no_video.setVisibility(View.GONE);
        }
    }
    /**
     * The introduction is wrapped in a page with a device-width viewport, tight paragraph margins
     * and images scaled down to the view width.
     */
    public String buildHtml(String data) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>p{margin:2px;padding:0} img{max-width: 100%; width:auto; height:auto!important;}</style></head><body>" + data + "</body></html>";
    }

    /**
     * Status 4 fetches a recorded video by backVideo, plays it in the embedded player and then
     * posts the watch record. Status 2 fetches a live link for the id and opens it in
     * WebViewActivity under the "id" extra. Any other status only shows a no-playback toast. Both
     * requests prefix the token with "lx_".
     */
    public void openPlayback(String id, int status, String recordingVideo) {
        if (status == 4) {
            //课程回放视频
            ApiClient.getApiService().getVideoUrl("lx_" + UserSession.getInstance().getToken(),recordingVideo)
                    .compose(XApi.getApiTransformer())
                    .compose(XApi.getScheduler())
                    .compose(LoadingTransformer.bindLoading(context))
                    .compose(bindToLifecycle())
                    .subscribe(new ApiSubscriber<OKResponse<ClassVideoBean>>() {
                        @Override
                        protected void onFail(NetError error) {
                            if (error.getType() == 1) {
                                getDelegate().toast("无网络连接");
                            } else {
                                getDelegate().toast("请求错误" + error.getMessage());
                            }
                        }

                        @Override
                        public void onNext(OKResponse<ClassVideoBean> response) {
                            if (response.succ) {
                                // A success response with an empty videoUrl does nothing: the
                                // player is not set up and no watch record is posted.
                                if (!TextUtils.isEmpty(response.results.videoUrl)) {
                                    initVideoPlayer();
                                    videoPlayer.setVisibility(View.VISIBLE);
                                    videoPlayer.setUp(response.results.videoUrl,true,"");
                                    videoPlayer.startPlayLogic();
                                    uploadLiveRecord();
                                }
                            } else {
                                getDelegate().toast(response.msg);
                            }
                        }
                    });
        } else if (status == 2) {
            //直播视频
            ApiClient.getApiService().getLiveUrl("lx_" + UserSession.getInstance().getToken(), id + "", 1, 7)
                    .compose(XApi.getApiTransformer())
                    .compose(XApi.getScheduler())
                    .compose(LoadingTransformer.bindLoading(context))
                    .compose(bindToLifecycle())
                    .subscribe(new ApiSubscriber<OKResponse<ClassVideoBean>>() {
                        @Override
                        protected void onFail(NetError error) {
                            if (error.getType() == 1) {
                                getDelegate().toast("无网络连接");
                            } else {
                                getDelegate().toast("请求错误" + error.getMessage());
                            }
                        }

                        @Override
                        public void onNext(OKResponse<ClassVideoBean> response) {
                            if (response.succ) {
                                // The same rule applies to linkUrl: if it is empty, no screen is
                                // opened.
                                if (!TextUtils.isEmpty(response.results.linkUrl)) {
                                    Router.newIntent(context).to(WebViewActivity.class).putString("id", response.results.linkUrl).launch();
                                }
                            } else {
                                getDelegate().toast(response.msg);
                            }
                        }
                    });
        } else {
            ToastUtil.showToast(context, "暂无回放");
        }
    }
}
