/*
 * Courses are loaded in two steps: loadSubscribedLives fetches the reservation record and joins
 * its live ids, then loadCourses requests the matching courses and showCourses puts them in the
 * list. A five-column tab strip sets searchCategory and restarts that chain at page 1. The search
 * field opens the search screen when UserSession.requireLogin allows it. pageNum and
 * searchCategory are shared state read by every course request.
 */
package com.qd.gre.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.adapter.CourseAdapter;
import com.qd.gre.adapter.TabPopAdapter;
import com.qd.gre.manager.LoadingTransformer;
import com.qd.gre.manager.NavigationManager;
import com.qd.gre.manager.UserSession;
import com.qd.gre.model.CourseBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.OKResponse;
import com.qd.gre.model.WatchRecordBean;
import com.qd.gre.network.ApiClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Lists booked live courses: the reservation record supplies live ids, and those ids filter the
 * course list.
 */
public class SubLiveActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.rv_1)
    RecyclerView rv_1;

    CourseAdapter courseAdapter;

    /**
     * Page of results to request; at 1, showCourses replaces the list instead of appending.
     */
    int pageNum = 1;

    /**
     * Tab labels; the index of the clicked label picks the category code set in the click
     * callback.
     */
    String[] tabNames = new String[]{"全部", "词汇", "阅读", "写作", "数学"};

    /**
     * Category sent with each course request; null until a tab is clicked, empty for the first
     * tab.
     */
    String searchCategory;

    @BindView(R.id.et_search)
    TextView et_search;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_live;
    }

    @Override
    public void initView() {

        title = "已预约直播";

        courseAdapter = new CourseAdapter(context);
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        recycler_view.setAdapter(courseAdapter);

        loadSubscribedLives();

        // Five columns, one per tab label, so all of them fit on one row.
        rv_1.setLayoutManager(new GridLayoutManager(context, 5));
        TabPopAdapter adapter = new TabPopAdapter(context, R.layout.tab_pop_item_layout);
        rv_1.setAdapter(adapter);

        adapter.setData(tabNames);
        adapter.setRecItemClick(new RecyclerItemCallback<String, TabPopAdapter.ViewHolder>() {

            @Override
            public void onItemClick(int position, String data, int type, TabPopAdapter.ViewHolder holder) {
                super.onItemClick(position, data, type, holder);

                // 标签位置对应的课程分类
                if (position == 0) {
                    searchCategory = "";
                }
                if (position == 1) {
                    searchCategory = "205";
                }
                if (position == 2) {
                    searchCategory = "187";
                }
                if (position == 3) {
                    searchCategory = "188";
                }
                if (position == 4) {
                    searchCategory = "208";
                }
                // Back to page 1 so the new category replaces the list; the chain restarts from
                // the reservation record.
                pageNum = 1;
                loadSubscribedLives();
            }
        });

    }

    @Override
    public void initListener() {
        super.initListener();

        RxView.clicks(et_search).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openSearch);

    }

    private void openSearch(Object click) {
        // The search screen opens only when requireLogin returns true.
        if (UserSession.getInstance().requireLogin(context)) {
            NavigationManager.getInstance().openPage(context, SearchLiveActivity.class);
        }
    }

    /**
     * Requests page pageNum, 10 items per page, of courses whose ids are in the comma-joined list,
     * filtered by searchCategory; the other arguments are the same on every call.
     */
    public void loadCourses(String ids) {

        ApiClient.getApiService().listLiveCourses(ids, searchCategory, 204, 1, 207, 0, "",
                pageNum, 10)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(LoadingTransformer.bindLoading(context))
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<OKResponse<List<CourseBean>>>() {
                    @Override
                    protected void onFail(NetError error) {
                        if (error.getType() == 1) {
                            getToastUtils().show("无网络连接");
                        } else {
                            getToastUtils().show("请求错误" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OKResponse<List<CourseBean>> homeCourses) {
                        showCourses(homeCourses.results);
                    }
                });
    }

    /**
     * Page 1 replaces the adapter data; any later page is appended.
     */
    public void showCourses(List<CourseBean> courses) {
        if (pageNum == 1) {
            courseAdapter.setData(courses);
        } else {
            courseAdapter.addData(courses);
        }
    }

    /**
     * Fetches the reservation record and turns its live ids into the id list for loadCourses; an
     * empty onFail means a failed fetch changes nothing on screen.
     */
    public void loadSubscribedLives() {

        ApiClient
                .getApiService()
                .getSubscribeRecord()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(LoadingTransformer.bindLoading(context))
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<OKBaseResponse<WatchRecordBean>>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(OKBaseResponse<WatchRecordBean> okBaseResponse) {
                        if (okBaseResponse.result != null) {
                            String liveIds = "";
                            // Ids are joined with commas and no leading separator: 3, 8 and 15
                            // give 3,8,15.
                            for (int i = 0; i < okBaseResponse.result.liveId.size(); i++) {

                                if (i == 0) {
                                    liveIds = liveIds + String.valueOf(okBaseResponse.result.liveId.get(i));
                                } else {
                                    liveIds = liveIds + "," + String.valueOf(okBaseResponse.result.liveId.get(i));
                                }
                            }
                            // With no reserved lives no course request is sent, so the list keeps
                            // what it showed before.
                            if (!liveIds.isEmpty()) {
                                loadCourses(liveIds);
                            }
                        }
                    }
                });

    }

}
