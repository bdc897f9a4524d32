/*
 * Shows one vocabulary book's units in a list, with four word-count tabs above it. onComplete
 * reads the book id from the intent, sets up both lists and calls loadBooks. When that response
 * arrives it fills allUnits and calls loadUserBooks, which finds this book in the user's book list
 * and splits the units by the stored studied-unit count. loadMemorizedIds then flags memorized
 * words inside the studied units. Each stage calls refreshSizeTabs, so the tab totals follow
 * whatever has loaded so far. All three requests ignore failures and non-200 codes, leaving the
 * state that earlier stages built.
 */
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

public class BookDetailsActivity extends BaseActivity {


    @BindView(value = R.id.rv_tab)
    RecyclerView rv_tab;

    @BindView(value = R.id.recycler)
    RecyclerView recycler;
    /**
     * Shared by all four tabs: the tab callback sets its filterMode and passes it a different unit
     * list.
     */
    BookDetailsAdapter adapter;
    /**
     * allUnits holds every unit from getBookUnits. loadUserBooks puts the first studiedUnitCount units
     * into studiedUnits and the rest into unstudiedUnits.
     */
    List<BookDetailsBean> allUnits = new ArrayList<>();
    List<BookDetailsBean> unstudiedUnits = new ArrayList<>();
    List<BookDetailsBean> studiedUnits = new ArrayList<>();


    /**
     * From the "id" intent extra, 0 when absent; loadUserBooks compares it against each user-book
     * item's bookId.
     */
    private int bookId;
    /**
     * The studyUnits value of the matching user-book item, i.e. how many leading units of allUnits
     * count as studied.
     */
    private int studiedUnitCount;

    /**
     * Sums getSize over the given units and returns 0 for an empty list; refreshSizeTabs uses it
     * for the first three tab totals.
     */
    private int countWords(List<BookDetailsBean> data) {
        int s = 0;
        for (BookDetailsBean bookDetailsBean : data) {
            s += bookDetailsBean.getSize();
        }
        return s;
    }

    /**
     * Sums getMemorizeSize the same way; the result is the fourth tab's total and is subtracted to
     * get the third.
     */
    private int countMemorizedWords(List<BookDetailsBean> data) {
        int s = 0;
        for (BookDetailsBean bookDetailsBean : data) {
            s += bookDetailsBean.getMemorizeSize();
        }
        return s;
    }


    BookSizeAdapter tabAdapter;
    /**
     * Rebuilt in place by refreshSizeTabs; the order of its four entries is the position order the
     * tab callback relies on.
     */
    List<BookSizeBean> tabs = new ArrayList<>();

    /**
     * Builds a new four-column BookSizeAdapter with 全部 preselected, so each call replaces
     * tabAdapter and its callback. onComplete calls it before any data exists, and loadBooks calls
     * it again once units arrive.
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
                // Tabs 2 and 3 both show studiedUnits and differ only in filterMode, 1 or 2.
                if (position == 0) {
                    adapter.filterMode = 0;
                    adapter.d(allUnits);
                } else if (position == 1) {
                    adapter.filterMode = 0;
                    adapter.d(unstudiedUnits);
                } else if (position == 2) {
                    adapter.filterMode = 1;
                    adapter.d(studiedUnits);
                } else if (position == 3) {
                    adapter.filterMode = 2;
                    adapter.d(studiedUnits);
                }
            }
        });
    }

    /**
     * Fetches every unit of bookId; on code 200 it replaces allUnits with the server list and
     * starts the chain that builds the tabs and the studied split.
     */
    public void loadBooks() {
        ApiClient.getApiService()
                .getAllVocabulary(bookId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<List<BookDetailsBean>>>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(OKBaseResponse<List<BookDetailsBean>> t) {
                        if (t.code == 200) {
                            allUnits = t.result;
                            adapter.d(allUnits);
                            // allUnits must be set before loadUserBooks, because that request
                            // splits allUnits into the done and need lists.
                            initTabs();
                            // The split lists are still empty here, so 全部 shows the full word
                            // count and the other three tabs show 0 until loadUserBooks returns.
                            refreshSizeTabs();
                            loadUserBooks();
                        }
                    }
                });
    }

    /**
     * Recomputes the four totals (all, to study, to review, memorized) from the current lists.
     * Example: two studied units of 20 and 30 words with 15 memorized give 待复习 35 and 已记住 15,
     * while 全部 sums every unit.
     */
    public void refreshSizeTabs() {
        // 刷新
        tabs.clear();
        tabs.add(new BookSizeBean("全部", countWords(allUnits)));
        tabs.add(new BookSizeBean("待学习", countWords(unstudiedUnits)));
        tabs.add(new BookSizeBean("待复习", countWords(studiedUnits) - countMemorizedWords(studiedUnits)));
        tabs.add(new BookSizeBean("已记住", countMemorizedWords(studiedUnits)));
        tabAdapter.d(tabs);
    }

    /**
     * Looks up this book's progress in the user's book list. The loop keeps scanning after a
     * match, and the split lists are only ever appended to here, never cleared.
     */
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
                        // them, unstudiedUnits and studiedUnits stay empty and those tabs show
                        // 0.
                        if (t.code == 200) {
                            for (int i = 0; i < t.result.items.size(); i++) {
                                if (t.result.items.get(i).bookId == bookId) {
                                    // 当前是该Book
                                    studiedUnitCount = t.result.items.get(i).studyUnits;
                                    // A zero or negative count sends every unit to unstudiedUnits
                                    // and skips the memorized lookup entirely.
                                    if (studiedUnitCount > 0) {
                                        // 学习的单元大于0
                                        for (int j = 0; j < allUnits.size(); j++) {
                                            // Units are assigned in server order. With 5 units and
                                            // studiedUnitCount 2, units 0 and 1 go to done and units 2
                                            // to 4 go to need.
                                            if (studiedUnits.size() < studiedUnitCount) {
                                                // 还能在添加
                                                studiedUnits.add(allUnits.get(j));
                                            } else {
                                                // 超过了，添加到待学习
                                                unstudiedUnits.add(allUnits.get(j));
                                            }
                                        }
                                        // The tabs are recounted here with the new split, and
                                        // again once the memorized ids arrive.
                                        refreshSizeTabs();
                                        // 拉取已记住的单词
                                        loadMemorizedIds(t.result.items.get(i).id);
                                    } else {
                                        // 学习的单元为0，所有都是待学习
                                        unstudiedUnits.addAll(allUnits);
                                        refreshSizeTabs();
                                    }
                                }

                            }

                        }
                    }
                });
    }

    /**
     * id is the user-book item's id from getUserBooks, not bookId.
     */
    public void loadMemorizedIds(int id) {
        // An empty id list changes nothing and skips the refresh; otherwise the ids are flagged in
        // studiedUnits and the tabs are recounted.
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

    /**
     * The adapters must exist before loadBooks starts, because its response handler uses both
     * adapter and the tab setup.
     */
    @Override
    public void onComplete() {

        title = "";
        bookId = getIntent().getIntExtra("id", 0);

        initTabs();

        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BookDetailsAdapter(context);
        recycler.setAdapter(adapter);

        loadBooks();

    }

    /**
     * Sets isMemorize on words in done units whose id is in data. Units in unstudiedUnits are
     * never checked. Each contains call scans data, so the cost is words times ids.
     */
    public void markMemorized(List<Integer> data) {
        // Walks each studied unit's word list from the end; the direction does not affect the
        // outcome, since it only sets flags and never clears one. Example: ids [4, 9] flag words 4
        // and 9 wherever they appear in studied units.
        for (int i = 0; i < studiedUnits.size(); i++) {
            for (int j = studiedUnits.get(i).list.size() - 1; j >= 0; j--) {
                if (data.contains(studiedUnits.get(i).list.get(j).id)) {
                    // 记住了
                    studiedUnits.get(i).list.get(j).isMemorize = true;
                }
            }
        }
    }
}
