/*
 * Shows the result page for one brushed unit: its name, word count and word list, with one button
 * to leave and one to brush the next unit. onComplete reads the unit id from the "unit" extra that
 * BrushWordsActivity sets and looks the unit up in BookManager. It also works out the following
 * unit's id up front, so the brush button only has to launch BrushWordsActivity with it.
 */
package com.qd.gre.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.adapter.WordResultAdapter;
import com.qd.gre.manager.BookManager;
import com.qd.gre.model.BookDetailsBean;
import com.qd.gre.model.WordBean;

import e.n;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BrushResultActivity extends BaseActivity {


    @BindView(value = R.id.tv_title)
    TextView tv_title;
    @BindView(value = R.id.tv_size)
    TextView tv_size;

    @BindView(value = R.id.tv_btn_1)
    TextView tv_btn_1;
    @BindView(value = R.id.tv_btn_2)
    TextView tv_btn_2;

    @BindView(value = R.id.rv_1)
    RecyclerView rv_1;


    int unitId;
    public List<WordBean> words;
    WordResultAdapter adapter;

    int nextUnitId;
    BookDetailsBean unitBook;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brush_result;
    }

    @Override
    public void onComplete() {

        // 0 when the extra is missing.
        unitId = getIntent().getIntExtra("unit", 0);

        unitBook = BookManager.getInstance().findUnitById(unitId);
        words = unitBook.list;

        tv_title.setText("UNIT" + unitBook.unitName);
        tv_size.setText(words.size() + "");


        adapter = new WordResultAdapter(context, 1);
        rv_1.setLayoutManager(new LinearLayoutManager(context));
        rv_1.setAdapter(adapter);
        adapter.d(words);

        loadNextUnitId();
    }

    @Override
    public void bindEvents() {
        super.bindEvents();

        // throttleFirst keeps the first click and drops any others in the following second, so a
        // double tap cannot act twice.
        RxView.clicks(tv_btn_1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> onBackClick(event));

        RxView.clicks(tv_btn_2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> onBrushClicked(event));
    }

    private void onBackClick(n event) {
        finish();
    }

    /**
     * nextUnitId is 0 when no unit follows this one, and it is passed on unchanged as "brush_unit".
     */
    private void onBrushClicked(n event) {
        Router.newIntent(context)
                .to(BrushWordsActivity.class)
                .putInt("brush_unit", nextUnitId)
                .launch();
        finish();
    }

    public void loadNextUnitId() {

        // A null from findUnitAfter means this is the last unit, which is stored as 0; otherwise
        // the next unit's unitId is kept.
        if (BookManager.getInstance().findUnitAfter(unitId) == null) {
            nextUnitId = 0;
        } else {
            nextUnitId = BookManager.getInstance().findUnitAfter(unitId).unitId;
        }
    }
}
