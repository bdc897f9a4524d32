/*
 * Runs a live-course search screen that swaps between a suggestions panel (ll_search, with saved
 * history and hot words) and a results panel (ll_search_result). A query starts from the keyboard
 * search key or from a tap on a history tag. Each sets page to 1 and keyword, then calls search(),
 * which records a non-empty keyword in history, saves history as JSON and requests one page of
 * courses. Scrolling to the bottom raises page and searches again, and showResults replaces the
 * list for page 1 and appends for later pages.
 */
package com.qd.gre.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.adapter.CourseAdapter;
import com.qd.gre.adapter.SearchTag1Adapter;
import com.qd.gre.adapter.SearchTagAdapter;
import com.qd.gre.manager.LoadMoreScrollListener;
import com.qd.gre.manager.LoadingTransformer;
import com.qd.gre.manager.UserSession;
import com.qd.gre.model.CourseBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.OKResponse;
import com.qd.gre.model.PageInfoBean;
import com.qd.gre.network.ApiClient;

import e.n;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 直播搜索
 */
public class SearchLiveActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.et_search)
    EditText et_search;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.tv_delete_history)
    ImageView tv_delete_history;

    @BindView(R.id.tv_no_view_title)
    TextView tv_no_view_title;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.recycler_key)
    RecyclerView recycler_key;

    @BindView(R.id.recycler_hot)
    RecyclerView recycler_hot;

    @BindView(R.id.ll_search_result)
    LinearLayout ll_search_result;

    /**
     * Most recent keyword first; saveHistory removes an existing copy before inserting at index 0,
     * so a repeated keyword moves to the front. Null until initViews loads it.
     */
    private List<String> history;

    SearchTagAdapter historyAdapter;

    SearchTag1Adapter hotAdapter;

    CourseAdapter courseAdapter;

    /**
     * One-based result page, reset to 1 for each new query and raised by the scroll listener;
     * showResults reads it to choose between replacing and appending.
     */
    int page = 1;

    /**
     * TextUtils.isEmpty treats null and "" alike, so search() skips the history update for both.
     */
    String keyword;

    /**
     * The scroll listener is installed before initViews, so loadMore exists before any result can
     * reach showResults.
     */
    @Override
    public void c() {
        title = "直播搜索";
        courseAdapter = new CourseAdapter(d);
        recycler_view.setLayoutManager(new LinearLayoutManager(d));
        recycler_view.setAdapter(courseAdapter);

        initScrollListener();

        initViews();
    }


    @Override
    public void j() {
        super.j();

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled; an empty field still searches, with keyword "",
                // which sends the request but leaves history alone.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(v.getText().toString())) {
                        page = 1;
                        keyword = et_search.getText().toString();
                        search();
                    } else {
                        page = 1;
                        keyword = "";
                        search();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        // tv_delete_history is wired to clearHistory. tv_search is wired
        // to resetSearch.
        RxView.clicks(tv_delete_history).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::clearHistory);
        RxView.clicks(tv_search).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::resetSearch);
    }


    /**
     * Returns to the suggestions panel; page, keyword and the loaded results stay as they are
     * until the next search.
     */
    private void resetSearch(n aVoid) {
        et_search.setText("");
        ll_search_result.setVisibility(View.GONE);
        ll_search.setVisibility(View.VISIBLE);
    }

    LoadMoreScrollListener loadMore;

    /**
     * 搜索结果列表的滚动监听，滑到底部时加载下一页
     */
    public void initScrollListener() {
        // Kept in loadMore so showResults can reset it when a first page arrives; each load-more
        // call moves page on, e.g. from 2 to 3, before searching.
        recycler_view.addOnScrollListener(loadMore = new LoadMoreScrollListener() {
            @Override
            public void onLoadMore() {
                page++;
                search();
            }
        });
    }

    /**
     * 保存输入内容
     */
    public void saveHistory(String keyword) {
        //先移除原来存在的内容
        history.remove(keyword);
        //再加到第一位
        history.add(0, keyword);
        //保存到sp
        cn.droidlover.xdroidmvp.c.a_2.c(d).j("search", new Gson().toJson(history));
    }

    /**
     * 清空搜过记录
     */
    public void clearSearchHistory() {
        // The empty list is saved as "[]", which initViews later parses back to an empty list.
        history.clear();
        //保存到sp
        cn.droidlover.xdroidmvp.c.a_2.c(d).j("search", new Gson().toJson(history));
    }

    public void initViews() {
        String search = cn.droidlover.xdroidmvp.c.a_2.c(d).f("search", "");
        // A blank stored value starts an empty list; anything else is parsed by Gson as a JSON
        // array of strings, the form saveHistory writes.
        if (TextUtils.isEmpty(search)) {
            history = new ArrayList<>();
        } else {
            history = new Gson().fromJson(search, new TypeToken<List<String>>() {
            }.getType());
        }
        hotAdapter = new SearchTag1Adapter(d);
        historyAdapter = new SearchTagAdapter(d);
        setupHotList(recycler_hot, hotAdapter);
        setupHistoryList(recycler_key, historyAdapter);
        historyAdapter.d(history);
        // An empty history shows the tv_no_view_title placeholder instead of the tag list;
        // clearHistory and search repeat this pair after changing history.
        tv_no_view_title.setVisibility(history.size() == 0 ? View.VISIBLE : View.GONE);
        recycler_key.setVisibility(history.size() == 0 ? View.GONE : View.VISIBLE);
        loadHotWords();
    }

    private void loadHotWords() {
        ApiClient.getApiService().getPageInfosByType(3,1,5)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<List<PageInfoBean>>>() {
                    @Override
                    protected void onFail(NetError what) {

                    }

                    @Override
                    public void onNext(OKBaseResponse<List<PageInfoBean>> response) {
                        // Hot words fill hotAdapter only when the code is 200; failures and other
                        // codes leave the hot list unchanged.
                        if (response.code == 200) {
                            hotAdapter.d(response.result);
                        }
                    }
                });
    }

    public void setupHotList(RecyclerView view, SearchTag1Adapter adapter) {
        view.setLayoutManager(new FlexboxLayoutManager(d));
        view.setAdapter(adapter);
        adapter.f(new cn.droidlover.xrecyclerview.b_2<PageInfoBean, SearchTag1Adapter.ViewHolder>() {
            @Override
            public void a(int position, PageInfoBean data, int viewType, SearchTag1Adapter.ViewHolder holder) {
                super.a(position, data, viewType, holder);
                // A hot tag does anything only after requireLogin returns true, and then only an
                // entry whose pageUrl is 6 opens WebView2Activity, with jumpUrl passed as "id".
                if (UserSession.getInstance().requireLogin((Activity) holder.itemView.getContext())) {
                    if (data.pageUrl == 6) {
                        Router.newIntent((Activity) holder.itemView.getContext())
                                .to(WebView2Activity.class)
                                .putString("id", data.jumpUrl)
                                .putString("title", data.title)
                                .launch();
                    }
                }
            }
        });
    }

    private void clearHistory(n aVoid) {
        clearSearchHistory();
        tv_no_view_title.setVisibility(history.size() == 0 ? View.VISIBLE : View.GONE);
        recycler_key.setVisibility(history.size() == 0 ? View.GONE : View.VISIBLE);
        historyAdapter.d(history);
    }

    public void search() {
        // The results panel is shown before the request, so a failed request still hides the
        // suggestions until resetSearch.
        ll_search_result.setVisibility(View.VISIBLE);
        ll_search.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(keyword)) {
            // For example, history [b, a] with keyword a becomes [a, b] and is written back as
            // JSON.
            saveHistory(keyword);
            tv_no_view_title.setVisibility(history.size() == 0 ? View.VISIBLE : View.GONE);
            recycler_key.setVisibility(history.size() == 0 ? View.GONE : View.VISIBLE);
            historyAdapter.d(history);
        }
        // Failures are dropped in onFail, so the list keeps its current rows.
        ApiClient.getApiService().searchLiveCourses(204, 1, 207, 0, keyword, page, 10)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(LoadingTransformer.bindLoading(d))
                .compose(m())
                .subscribe(new ApiSubscriber<OKResponse<List<CourseBean>>>() {
                    @Override
                    public void onNext(OKResponse<List<CourseBean>> response) {
                        showResults(response.results);
                    }

                    @Override
                    protected void onFail(NetError what) {

                    }

                });
    }

    public void showResults(List<CourseBean> results) {
        // Page 1 marks a new query, so its rows replace the list and loadMore is reset; page 3,
        // for example, is added after the rows of pages 1 and 2.
        if (page == 1) {
            loadMore.reset();
            courseAdapter.d(results);
        } else {
            courseAdapter.a(results);
        }
    }

    /**
     * 历史记录标签，点击后按该词搜索
     */
    public void setupHistoryList(RecyclerView view, SearchTagAdapter adapter) {
        view.setLayoutManager(new FlexboxLayoutManager(d));
        view.setAdapter(adapter);
        adapter.f(new cn.droidlover.xrecyclerview.b_2<String, SearchTagAdapter.ViewHolder>() {
            @Override
            public void a(int position, String data, int viewType, SearchTagAdapter.ViewHolder holder) {
                super.a(position, data, viewType, holder);
                // A history tag tap acts as a fresh search: page 1, that tag as keyword, and
                // search() moves the tag to the front of history.
                page = 1;
                keyword = data;
                search();
            }
        });
    }

    @Override
    public int b() {
        return R.layout.activity_search_live;
    }
}
