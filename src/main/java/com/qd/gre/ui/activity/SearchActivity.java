/*
 * Builds a word lookup screen. At start it gathers every word from all book details held by
 * BookManager into one list and shows the books in rv_1. As the user types, the text watcher
 * filters that list and shows one of three panels: the book list when the input is empty, rv_2
 * when some words match, and ll_1 when none do. Feedback opens only for a logged-in user, and back
 * closes the page.
 */
package com.qd.gre.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.adapter.BookDetailsAdapter;
import com.qd.gre.adapter.WordItemAdapter;
import com.qd.gre.manager.BookManager;
import com.qd.gre.manager.NavigationManager;
import com.qd.gre.manager.UserSession;
import com.qd.gre.model.BookDetailsBean;
import com.qd.gre.model.WordBean;

import e.n;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 搜索
 */
public class SearchActivity extends XActivity {

    @BindView(R.id.tv_feedback)
    TextView tv_feedback;

    @BindView(R.id.tv_back)
    TextView tv_back;

    @BindView(R.id.rv_1)
    RecyclerView rv_1;

    @BindView(R.id.rv_2)
    RecyclerView rv_2;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.ll_1)
    LinearLayout ll_1;

    @BindView(R.id.et_search)
    EditText et_search;

    BookDetailsAdapter bookAdapter;
    WordItemAdapter wordAdapter;

    /**
     * Read but never modified here; it feeds both bookAdapter and the flattened words list.
     */
    List<BookDetailsBean> books;

    /**
     * Words of every book in book order; a word present in two books appears twice and is then
     * listed twice by the filter.
     */
    List<WordBean> words = new ArrayList<>();

    @Override
    public void l(Bundle savedInstanceState) {
        // Order matters: initViews hands books to bookAdapter, and books stays null until loadData
        // has run.
        loadData();
        initViews();
    }

    public void loadData() {
        books = BookManager.getInstance().getBookDetails();
        for (int i = 0; i < books.size(); i++) {
            words.addAll(books.get(i).list);
        }
    }

    public void initViews() {
        bookAdapter = new BookDetailsAdapter(d);
        rv_1.setLayoutManager(new LinearLayoutManager(d));
        rv_1.setAdapter(bookAdapter);
        bookAdapter.d(books);

        // wordAdapter starts empty and gets data only from the text watcher, when a query has
        // matches.
        wordAdapter = new WordItemAdapter(d);
        rv_2.setLayoutManager(new LinearLayoutManager(d));
        rv_2.setAdapter(wordAdapter);
    }

    @Override
    public void j() {
        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap opens feedback once.
        RxView.clicks(tv_feedback).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::openFeedback);
        RxView.clicks(tv_back).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::closePage);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    rv_1.setVisibility(View.VISIBLE);
                    rv_2.setVisibility(View.GONE);
                    ll_1.setVisibility(View.GONE);
                } else {
                    final String searchWord = s.toString();

                    rv_1.setVisibility(View.GONE);

                    tv_name.setText(searchWord);

                    // Matching is a case-sensitive prefix test, so typing "ab" keeps "abandon" and
                    // "able" but not "Abandon" or "tab".
                    List<WordBean> list = new ArrayList<>();
                    for (WordBean wordBean : words) {
                        if (wordBean.name.startsWith(searchWord)) {
                            list.add(wordBean);
                        }
                    }
                    // With no matches, rv_2 keeps its old rows but is hidden, and ll_1 is shown
                    // instead; tv_name already holds the query in either case.
                    if (list.size() > 0) {
                        rv_2.setVisibility(View.VISIBLE);
                        ll_1.setVisibility(View.GONE);
                        wordAdapter.d(list);
                    } else {
                        ll_1.setVisibility(View.VISIBLE);
                        rv_2.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public Object h() {
        return null;
    }

    @Override
    public int b() {
        return R.layout.activity_search;
    }


    /**
     * 打开意见反馈页面
     */
    private void openFeedback(n aVoid) {
        // The feedback page opens only when requireLogin returns true.
        if (UserSession.getInstance().requireLogin(d)) {
            NavigationManager.getInstance().openPage(d, FeedBackActivity.class);
        }
    }


    /**
     * 关闭页面
     */
    private void closePage(n aVoid) {
        finish();
    }
}
