/*
 * Shows the user's watched live courses: it fetches a watch record, joins its live ids into one
 * comma-separated string and requests the matching courses for a vertical list. A five-column tab
 * grid sets courseFilter and resets pageIndex to 1, then reruns the same record-then-courses
 * chain, so each tab tap also refetches the record. courseFilter and pageIndex are shared state
 * that loadCourses and showCourses read. A throttled tap on the search field opens the live search
 * page for logged-in users.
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

import e.n;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class WatchLiveActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.rv_1)
    RecyclerView rv_1;
    @BindView(R.id.et_search)
    TextView et_search;
    CourseAdapter courseAdapter;
    /**
     * The click handler maps tab positions 0 to 4 to filter values in this order, so reordering
     * the array changes which filter each label sends.
     */
    String[] tabNames = { "全部", "词汇", "阅读", "写作", "数学"};
    /**
     * Null until a tab is tapped, so the first load passes null as the filter argument.
     */
    String courseFilter;
    int pageIndex = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_live_list;
    }

    @Override
    public void initData() {
        title = "已观看直播";
        courseAdapter = new CourseAdapter(context);
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        recycler_view.setAdapter(courseAdapter);
        loadWatchRecord();

        // Five columns match the five tab names, so all tabs sit in one row.
        rv_1.setLayoutManager(new GridLayoutManager(context, 5));
        final cn.droidlover.xdroidmvp.b.a_2<String, TabPopAdapter.ViewHolder> tabAdapter = new TabPopAdapter(context, R.layout.adapter_tab_pop1);
        rv_1.setAdapter(tabAdapter);
        tabAdapter.e(tabNames);
        tabAdapter.f(new cn.droidlover.xrecyclerview.b_2<String, TabPopAdapter.ViewHolder>() {
            @Override
            public void a(int position, String item, int viewType, TabPopAdapter.ViewHolder holder) {
                super.a(position, item, viewType, holder);
                // Position 0 sets an empty string rather than null, and any position outside 0 to
                // 4 leaves the filter unchanged.
                if (position == 0){ courseFilter = ""; }
                if (position == 1){ courseFilter = "205"; }
                if (position == 2){ courseFilter = "187"; }
                if (position == 3){ courseFilter = "188"; }
                if (position == 4){ courseFilter = "208"; }
                // Resetting the page makes showCourses take its first-page branch; e.g. tapping
                // position 2 sets the filter to "187" and the page to 1, then reloads the record
                // and its courses.
                pageIndex = 1;
                loadWatchRecord();
            }
        });
    }

    @Override
    public void bindEvents() {
        super.bindEvents();
        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap opens the search page once.
        RxView.clicks(et_search)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click->onSearchClick(click));
    }

    private void onSearchClick(n click) {
        if (UserSession.getInstance().requireLogin(context)){
            NavigationManager.getInstance().openPage(context, SearchLiveActivity.class);
        }

    }

    /**
     * Requests one page of ten courses for the given ids, using the current courseFilter and
     * pageIndex; the other fixed arguments are the same on every call.
     */
    public void loadCourses(String liveIds) {
        ApiClient.getApiService()
                .listLiveCourses(liveIds, courseFilter, 204, 1, 207, 0, "", pageIndex, 10)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(LoadingTransformer.bindLoading(context))
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<OKResponse<List<CourseBean>>>() {
                    @Override
                    public void onNext(OKResponse<List<CourseBean>> response) {
                        showCourses(response.results);
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }


    /**
     * Page 1 goes through courseAdapter.d and any other page through courseAdapter.a, so pageIndex
     * must be set before the response arrives.
     */
    public void showCourses(List courses){
        if (pageIndex == 1) {
            courseAdapter.d(courses);
        } else {
            courseAdapter.a(courses);
        }
    }

    public void loadWatchRecord() {
        ApiClient.getApiService()
                .getWatchRecord()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(LoadingTransformer.bindLoading(context))
                .compose(bindToLifecycle())
                .subscribe(new ApiSubscriber<OKBaseResponse<WatchRecordBean>>() {
                    @Override
                    public void onNext(OKBaseResponse<WatchRecordBean> response) {
                        // A null result ends the chain here, and no course request is made.
                        if (response.result != null){
                            String liveIds = "";
                            // The first id gets no separator and each later id is prefixed with a
                            // comma; for liveId [12, 15, 30] the loop builds "12,15,30".
                            for (int i = 0; i < response.result.liveId.size(); i++) {
                                if (i == 0){
                                    liveIds = liveIds + String.valueOf(response.result.liveId.get(i));
                                } else {
                                    liveIds = liveIds + "," + String.valueOf(response.result.liveId.get(i));
                                }
                            }
                            // one request with the full comma-separated id list
                            if (!liveIds.isEmpty()) {
                                // An empty liveId list leaves liveIds empty, so no course request
                                // is sent and the list keeps its current contents.
                                loadCourses(liveIds);
                            }
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

}
