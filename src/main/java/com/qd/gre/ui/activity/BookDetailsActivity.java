package com.qd.gre.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xrecyclerview.b_2;

import com.qd.gre.R;
import com.qd.gre.adapter.BookDetailsAdapter;
import com.qd.gre.adapter.BookSizeAdapter;
import com.qd.gre.model.BookDetailsBean;
import com.qd.gre.model.BookSizeBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.ResultUserBookBean;
import com.qd.gre.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the units of one book, split into four tabs: all, to learn, to review and memorized.
 */
public class BookDetailsActivity extends BaseActivity {


    @BindView(value = R.id.rv_tab)
    RecyclerView rv_tab;

    @BindView(value = R.id.recycler)
    RecyclerView recycler;
    BookDetailsAdapter adapter;
    /**
     * all_list holds every unit from getBookUnits. loadUserBooks puts the first study_units units
     * into done_word_list and the rest into need_word_list.
     */
    List<BookDetailsBean> all_list = new ArrayList<>();
    List<BookDetailsBean> need_word_list = new ArrayList<>();
    List<BookDetailsBean> done_word_list = new ArrayList<>();


    private int books_id;
    private int study_units;

    /**
     * Sums the unit sizes. An empty list gives 0.
     */
    private int sum_size_list(List<BookDetailsBean> data) {
        int s = 0;
        for (BookDetailsBean bookDetailsBean : data) {
            s += bookDetailsBean.getSize();
        }
        return s;
    }

    private int sum_memorize_size_list(List<BookDetailsBean> data) {
        int s = 0;
        for (BookDetailsBean bookDetailsBean : data) {
            s += bookDetailsBean.getMemorizeSize();
        }
        return s;
    }


    BookSizeAdapter tabAdapter;
    List<BookSizeBean> tabs = new ArrayList<>();

    /**
     * Four grid columns, one per tab. The initial selection "全部" is the label of tab 0 built in
     * refreshSizeTabs.
     */
    private void initTabs() {
        rv_tab.setLayoutManager(new GridLayoutManager(context, 4));
        tabAdapter = new BookSizeAdapter(context);
        rv_tab.setAdapter(tabAdapter);
        tabAdapter.selectedTitle = "全部";

        tabAdapter.f(new b_2<BookSizeBean, BookSizeAdapter.ViewHolder>() {
            @Override
            public void a(int position, BookSizeBean data, int viewType, BookSizeAdapter.ViewHolder holder) {
                super.a(position, data, viewType, holder);

                // Positions follow the tab order in refreshSizeTabs, so both must change together.
                // Tabs 2 and 3 both show done_word_list and differ only in filterMode, 1 or 2.
                if (position == 0) {
                    adapter.filterMode = 0;
                    adapter.d(all_list);
                } else if (position == 1) {
                    adapter.filterMode = 0;
                    adapter.d(need_word_list);
                } else if (position == 2) {
                    adapter.filterMode = 1;
                    adapter.d(done_word_list);
                } else if (position == 3) {
                    adapter.filterMode = 2;
                    adapter.d(done_word_list);
                }
            }
        });
    }

    public void loadBooks() {
        ApiClient.getApiService()
                .getAllVocabulary(books_id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<List<BookDetailsBean>>>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(OKBaseResponse<List<BookDetailsBean>> t) {
                        // Only code 200 is handled. Any other code, or an error, leaves the lists
                        // and tabs as they are.
                        if (t.code == 200) {
                            all_list = t.result;
                            adapter.d(all_list);
                            // all_list must be set before loadUserBooks, because that request
                            // splits all_list into the done and need lists.
                            initTabs();
                            refreshSizeTabs();
                            loadUserBooks();
                        }
                    }
                });
    }

    /**
     * Review count is the size of the done units minus their memorized words. For example, done
     * units of 30 and 20 words with 12 memorized give 38 to review and 12 memorized.
     */
    public void refreshSizeTabs() {
        // 刷新
        tabs.clear();
        tabs.add(new BookSizeBean("全部", sum_size_list(all_list)));
        tabs.add(new BookSizeBean("待学习", sum_size_list(need_word_list)));
        tabs.add(new BookSizeBean("待复习", sum_size_list(done_word_list) - sum_memorize_size_list(done_word_list)));
        tabs.add(new BookSizeBean("已记住", sum_memorize_size_list(done_word_list)));
        tabAdapter.d(tabs);
    }

    public void loadUserBooks() {
        // API 获取 Units ，进行词库的分拆
        ApiClient.getApiService()
                .listUserBooks(1, 10)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<ResultUserBookBean>>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(OKBaseResponse<ResultUserBookBean> t) {

                        // Only the items in this response are searched. If the book is not among
                        // them, need_word_list and done_word_list stay empty and those tabs show
                        // 0.
                        if (t.code == 200) {
                            for (int i = 0; i < t.result.items.size(); i++) {
                                if (t.result.items.get(i).bookId == books_id) {
                                    // 当前是该Book
                                    study_units = t.result.items.get(i).studyUnits;
                                    if (study_units > 0) {
                                        // 学习的单元大于0
                                        for (int j = 0; j < all_list.size(); j++) {
                                            // Units are assigned in server order. With 5 units and
                                            // study_units 2, units 0 and 1 go to done and units 2
                                            // to 4 go to need.
                                            if (done_word_list.size() < study_units) {
                                                // 还能在添加
                                                done_word_list.add(all_list.get(j));
                                            } else {
                                                // 超过了，添加到待学习
                                                need_word_list.add(all_list.get(j));
                                            }
                                        }
                                        // The counts are refreshed before the memorized ids
                                        // arrive, so the split shows even if that request fails.
                                        refreshSizeTabs();
                                        // 拉取已记住的单词
                                        loadMemorizedIds(t.result.items.get(i).id);
                                    } else {
                                        // 学习的单元为0，所有都是待学习
                                        need_word_list.addAll(all_list);
                                        refreshSizeTabs();
                                    }
                                }

                            }

                        }
                    }
                });
    }

    /**
     * id is the user-book item's id from getUserBooks, not books_id.
     */
    public void loadMemorizedIds(int id) {
        ApiClient.getApiService()
                .getMemorizeVocabularyIds(id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<List<Integer>>>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(OKBaseResponse<List<Integer>> t) {

                        if (t.code == 200) {
                            // An empty result marks nothing, so the refresh is skipped.
                            if (t.result.size() > 0) {
                                markMemorized(t.result);
                                refreshSizeTabs();
                            }
                        }
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_book_details;
    }

    @Override
    public void onComplete() {

        title = "";
        // A missing "id" extra gives 0.
        books_id = getIntent().getIntExtra("id", 0);

        // tabAdapter must exist before any response, since refreshSizeTabs uses it.
        initTabs();

        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BookDetailsAdapter(context);
        recycler.setAdapter(adapter);

        // Started only after adapter is created, because onNext uses adapter.
        loadBooks();

    }

    /**
     * Sets isMemorize on words in done units whose id is in data. Units in need_word_list are
     * never checked. Each contains call scans data, so the cost is words times ids.
     */
    public void markMemorized(List<Integer> data) {
        for (int i = 0; i < done_word_list.size(); i++) {
            for (int j = done_word_list.get(i).list.size() - 1; j >= 0; j--) {
                if (data.contains(done_word_list.get(i).list.get(j).id)) {
                    // 记住了
                    done_word_list.get(i).list.get(j).isMemorize = true;
                }
            }
        }
    }
}
