/*
 * Sets up a course screen with a banner, two course lists and two buttons, and fills them from
 * three independent network requests. The layout id comes from b(), the two buttons are wired in
 * j(), and l() builds both lists with their adapters before any load starts, so each load's
 * callback finds its adapter already in place. Each request is bound through r1() and ignores
 * failures, leaving the affected view as it was. The timed list is grouped by formatted live time
 * before it reaches its adapter.
 */
package com.qd.gre.ui.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.adapter.BannerPageAdapter;
import com.qd.gre.adapter.SelectedCourseAdapter;
import com.qd.gre.adapter.TimeCourseAdapter;
import com.qd.gre.manager.LoadingTransformer;
import com.qd.gre.manager.NavigationManager;
import com.qd.gre.manager.SubscribeManager;
import com.qd.gre.manager.UserSession;
import com.qd.gre.model.CourseBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.OKResponse;
import com.qd.gre.model.PageInfoBean;
import com.qd.gre.model.TimeCourseBean;
import com.qd.gre.network.ApiClient;
import com.qd.gre.ui.activity.LiveActivity;
import com.qd.gre.ui.activity.SignUp1Activity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import e.n;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CourseFragment extends XFragment {
    /**
     * These view fields are assigned by CourseFragment_ViewBinding from the matching R.id entries
     * and set back to null by its unbind().
     */
    @BindView
    Banner banner;
    @BindView
    LinearLayout ll_go_live;
    @BindView
    RecyclerView rv_1;
    @BindView
    RecyclerView rv_2;
    @BindView
    LinearLayout ll_btn;
    /**
     * Both are created in l(), and the load callbacks call d() on them, so they must exist before
     * any response arrives.
     */
    SelectedCourseAdapter selectedAdapter;
    TimeCourseAdapter timeAdapter;

    @Override
    public Object h() {
        return null;
    }

    @Override
    public int b() {
        return R.layout.fragment_course;
    }

    @Override
    public void j() {
        // throttleFirst passes the first click and drops any further clicks for one second, so a
        // quick double tap opens the page once.
        RxView.clicks(ll_go_live).throttleFirst(1L, TimeUnit.SECONDS).subscribe(n1 -> {
            goLive(n1);
        });
        RxView.clicks(ll_btn).throttleFirst(1L, TimeUnit.SECONDS).subscribe(n1 -> {
            goSignUp(n1);
        });
    }

    private void goLive(n n) {
        // The page opens only when requireLogin returns true; otherwise nothing more happens here.
        if (UserSession.getInstance().requireLogin(c0)) {
            NavigationManager.getInstance().openPage(c0, LiveActivity.class);
        }
    }

    private void goSignUp(n n) {
        if (UserSession.getInstance().requireLogin(c0)) {
            NavigationManager.getInstance().openPage(c0, SignUp1Activity.class);
        }
    }

    @Override
    public void l(Bundle bundle) {
        SubscribeManager.getInstance().fetchSubscribeList();
        //被精选课程
        rv_2.setLayoutManager(new LinearLayoutManager(c0));
        selectedAdapter = new SelectedCourseAdapter(c0);
        rv_2.setAdapter(selectedAdapter);
        //按上课时间排列
        rv_1.setLayoutManager(new LinearLayoutManager(c0));
        timeAdapter = new TimeCourseAdapter(c0);

        rv_1.setAdapter(timeAdapter);

        // The three loads run independently and each touches a different view, so their responses
        // may arrive in any order.
        loadBanners();
        loadSelectedCourses();
        loadTimeCourses();
    }

    //轮播图加载数据
    private void loadBanners() {
        ApiClient.getApiService().getPageInfosByType(2, 1, 3).compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .compose(r1())
                .subscribe(new ApiSubscriber<OKBaseResponse<List<PageInfoBean>>>() {
                    @Override
                    public void onNext(OKBaseResponse<List<PageInfoBean>> o) {
                        // Only a code of 200 configures the banner; any other code, or a failure
                        // reaching the empty onFail, leaves it unset.
                        if (o.code == 200) {
                            banner.addBannerLifecycleObserver(CourseFragment.this.f())//添加生命周期观察者
                                    .setAdapter(new BannerPageAdapter(CourseFragment.this.c0, o.result, 1))
                                    .setIndicator(new RectangleIndicator(CourseFragment.this.c0));
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {

                    }
                });
    }

    //被精选课程加载数据
    private void loadSelectedCourses() {
        ApiClient.getApiService().getPageInfosByType(2, 1, 4).compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .compose(r1())
                .subscribe(new ApiSubscriber<OKBaseResponse<List<PageInfoBean>>>() {
                    @Override
                    public void onNext(OKBaseResponse<List<PageInfoBean>> o) {
                        if (o.code == 200) {
                            selectedAdapter.d(o.result);
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {

                    }
                });
    }

    //按上课时间排列加载数据
    public void loadTimeCourses() {
        // Unlike the other two loads, this one also passes through LoadingTransformer.bindLoading
        // and hands its results on without checking a code.
        ApiClient.getApiService().listLiveCoursesPaged(204, 1, 207, 1, 3).compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .compose(LoadingTransformer.bindLoading(c0))
                .compose(r1())
                .subscribe(new ApiSubscriber<OKResponse<List<CourseBean>>>() {
            @Override
            public void onNext(OKResponse<List<CourseBean>> listResponse) {
                showCoursesByTime(listResponse.results);
            }

            @Override
            protected void onFail(NetError e) {

            }
        });
    }

    /**
     * Groups courses into TimeCourseBean entries by comparing each course's formatted time with
     * the one just before it, so only adjacent courses merge: times formatting to X, X, Y, X give
     * three groups, [1st, 2nd], [3rd], [4th]. The list must not be null; an empty list sends an
     * empty group list to the adapter.
     */
    public void showCoursesByTime(List<CourseBean> courseBeans) {
        List<TimeCourseBean> timeCourseBeans = new ArrayList<>();
        TimeCourseBean timeCourseBean = null;
        for (int i = 0; i < courseBeans.size(); i++) {
            // The first course always opens a group, which also sets timeCourseBean before the
            // else branch can use it.
            if (i == 0) {
                timeCourseBean = new TimeCourseBean();
                timeCourseBean.time = cn.droidlover.xdroidmvp.f.a_2.d(courseBeans.get(0).liveTime * 1000L);
                timeCourseBean.courseBeans = new ArrayList<>();
                timeCourseBean.courseBeans.add(courseBeans.get(i));
                timeCourseBeans.add(timeCourseBean);
            } else {
                String timeLine = cn.droidlover.xdroidmvp.f.a_2.d(courseBeans.get(i).liveTime * 1000L);
                // The previous course's string is computed again here; it matches the current
                // group's time, since that time came from the same formatting of an equal value.
                if (timeLine.equals(cn.droidlover.xdroidmvp.f.a_2.d(courseBeans.get(i - 1).liveTime * 1000L))) {
                    timeCourseBean.courseBeans.add(courseBeans.get(i));
                } else {
                    // A different string closes the current group and starts a new one.
                    timeCourseBean = new TimeCourseBean();
                    timeCourseBean.time = cn.droidlover.xdroidmvp.f.a_2.d(courseBeans.get(i).liveTime * 1000L);
                    timeCourseBean.courseBeans = new ArrayList<>();
                    timeCourseBean.courseBeans.add(courseBeans.get(i));
                    timeCourseBeans.add(timeCourseBean);
                }
            }
        }
        // The adapter receives the grouped list once, after the loop.
        timeAdapter.d(timeCourseBeans);
    }
}
