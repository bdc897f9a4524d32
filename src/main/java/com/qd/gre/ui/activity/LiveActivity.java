/*
 * Shows a paged list of live courses with two dropdown filters, category and status, plus a search
 * entry. A pick in either filter popup updates typeId, or filterMode and tagIds, sets pageNum to 1
 * and calls loadCourses. Scrolling to the end increments pageNum and calls it too. loadCourses
 * sends all current filter fields, and showCourses replaces the list on page 1 or appends on later
 * pages. The search entry opens SearchLiveActivity only when requireLogin returns true.
 */
package com.qd.gre.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.qd.gre.network.ApiClient;
import com.qd.gre.manager.LoadMoreScrollListener;
import com.qd.gre.manager.LoadingTransformer;
import com.qd.gre.manager.NavigationManager;
import com.qd.gre.manager.SubscribeManager;
import com.qd.gre.manager.UserSession;
import com.qd.gre.model.CourseBean;
import com.qd.gre.model.OKResponse;

import e.n;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveActivity extends BaseActivity {
    /**
     * Current page, starting at 1. Every filter change sets it back to 1, and loadMore increments
     * it.
     */
    int pageNum = 1;
    CourseAdapter courseAdapter;

    /**
     * Comma-joined subscription ids for the status filter, or the string "null". Every status pick
     * clears it.
     */
    String tagIds;
    int filterMode;
    PopupWindow filterPopup;
    @BindView
    TextView et_search;
    @BindView
    RecyclerView recycler_view;
    @BindView
    TextView tv_type_1;
    @BindView
    TextView tv_type_2;

    String typeId;
    String liveKeyword;
    /**
     * Index 0 of both arrays means all. Their order must match the position checks in
     * showFilterPopup.
     */
    String[] typeNames = {"全部","词汇", "阅读", "写作", "数学"};
    String[] statusNames = {"全部","正在直播", "已预约直播", "未开始直播", "直播回放"};

    private void onStatusClick(n view) {
        this.showFilterPopup(2,this.tv_type_2,this.statusNames);

    }

    /**
     * Builds a new popup on each open. A pick dismisses it and shows the label on textView. Type 1
     * maps the position to typeId. Otherwise the status mapping applies: position 1 gives
     * filterMode 2, position 3 gives 1, and position 2 gives 0 with tagIds built from the
     * subscription list. Positions 0 and 4 keep the position as filterMode. A status pick leaves
     * typeId unchanged, so the two filters combine.
     */
    private void showFilterPopup(int type,TextView textView,String[] demoArr) {
        View popupView = LayoutInflater.from(this.context).inflate(R.layout.view_pop_2, null);
        RecyclerView recyclerView = popupView.findViewById(R.id.rv_pop);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        TabPopAdapter tabPopAdapter = new TabPopAdapter(this.context, R.layout.adapter_tab_pop);
        recyclerView.setAdapter(tabPopAdapter);
        tabPopAdapter.e(demoArr);
        tabPopAdapter.f(new cn.droidlover.xrecyclerview.b_2<String, TabPopAdapter.ViewHolder>() {
            @Override
            public void a(int position, String item, int viewType, TabPopAdapter.ViewHolder viewHolder) {
                super.a(position, item, viewType, viewHolder);
                filterPopup.dismiss();
                textView.setText(item);
                if (type==1){
                    if (position==0) typeId = "";
                    if (position==1) typeId = "205";
                    if (position==2) typeId = "187";
                    if (position==3) typeId = "188";
                    if (position==4) typeId = "208";
                    pageNum = 1;
                    loadCourses();
                }else {
                    filterMode = position;
                    tagIds = "";
                    if (position==1) {
                        filterMode =2;
                        pageNum = 1;
                        loadCourses();
                    }else if (position==3) {
                        filterMode =1;
                        pageNum = 1;
                        loadCourses();
                    }else if (position==2) {
                        // The null check is repeated in the loop condition, so a missing list ends
                        // the loop at once. A list of 5 and 9 yields tagIds "5,9".
                        for (int i = 0; SubscribeManager.getInstance().getSubscribeList() != null && i <SubscribeManager.getInstance().getSubscribeList().size() ; i++) {
                            if (i==0){
                                tagIds+=String.valueOf(SubscribeManager.getInstance().getSubscribeList().get(i));
                            }else {
                                tagIds+=","+ String.valueOf(SubscribeManager.getInstance().getSubscribeList().get(i));
                            }
                        }
                        // An empty or missing subscribe list sends the literal string "null"
                        // rather than an empty value.
                        if (TextUtils.isEmpty(tagIds)) tagIds = "null";
                        filterMode =0;
                        pageNum = 1;
                        loadCourses();
                    }else {
                        pageNum = 1;
                        loadCourses();
                    }

                }
            }
        });
        // The popup is sized to its content in both directions.
        filterPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable together let a tap outside the popup close it.
        filterPopup.setFocusable(true);
        filterPopup.setOutsideTouchable(true);
        filterPopup.showAsDropDown(textView);
    }

    private void openSearch(n view) {
        if (UserSession.getInstance().requireLogin(this.context)){
            NavigationManager.getInstance().openPage(this.context, SearchLiveActivity.class);
        }
    }

    private void onCategoryClick(n view) {
        this.showFilterPopup(1,this.tv_type_1,this.typeNames);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_list;
    }

    LoadMoreScrollListener loadMore;

    /**
     * loadMore is kept in a field so that showCourses and onFail can call reset on it.
     */
    public void initScrollListener() {
        recycler_view.addOnScrollListener(loadMore = new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                pageNum++;
                loadCourses();
            }
        });
    }

    @Override
    public void onComplete() {
        this.title = "直播列表";
        this.courseAdapter = new CourseAdapter(this.context);
        this.recycler_view.setLayoutManager(new LinearLayoutManager(this.context));
        this.recycler_view.setAdapter(this.courseAdapter);
        loadCourses();
        initScrollListener();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Each of the three click streams drops taps within one second of the previous accepted
        // one.
        RxView.clicks(et_search).throttleFirst(1, TimeUnit.SECONDS).subscribe(view -> openSearch(view));
        RxView.clicks(this.tv_type_1).throttleFirst(1, TimeUnit.SECONDS).subscribe(view -> onCategoryClick(view));
        RxView.clicks(this.tv_type_2).throttleFirst(1, TimeUnit.SECONDS).subscribe(view -> onStatusClick(view));
    }

    public void loadCourses() {
        // Requests pages of 10 with the current tagIds, typeId, filterMode and pageNum. A reply for
        // a page that is no longer current (a filter started the list again) is dropped, and a
        // failed load-more steps pageNum back so that the next scroll to the end asks again.
        final int page = pageNum;
        ApiClient.getApiService().listLiveCourses(tagIds,typeId,204,1,207,filterMode,liveKeyword,pageNum,10).compose(XApi.getApiTransformer()).compose(XApi.getScheduler()).compose(LoadingTransformer.bindLoading(context)).compose(bindLifecycle()).subscribe(new ApiSubscriber<OKResponse<List<CourseBean>>>() {
            @Override
            public void onNext(OKResponse<List<CourseBean>> baseResponse) {
                if (page == pageNum) {
                    showCourses(baseResponse.results);
                }
            }

            @Override
            protected void onFail(NetError handleException) {
                // page > 1 keeps a failed first page from dropping pageNum to 0. If page 3 fails,
                // pageNum returns to 2, and the next scroll to the end asks for 3 again.
                if (page > 1 && page == pageNum) {
                    pageNum--;
                    loadMore.reset();
                }
            }
        });

    }

    /**
     * Checks pageNum rather than the requested page, which is safe because loadCourses forwards
     * only replies whose page still equals pageNum. On page 1 the load-more listener is reset
     * before the list is replaced.
     */
    public void showCourses(List courses) {
        if (pageNum == 1) {
            loadMore.reset();
            this.courseAdapter.d(courses);
        } else {
            this.courseAdapter.a(courses);
        }
    }
}
