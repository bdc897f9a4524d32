/*
 * Lets the user pick a review style from two cards in a two-column grid, optionally keep that
 * choice, and then opens the matching review screen. A card click reports its position, which
 * becomes selectedStyle; the field starts at 0, which matches the preselected "Flash Card" card.
 */
package com.qd.gre.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.b_2;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.adapter.ReviewStyleAdapter;
import com.qd.gre.manager.BookManager;

import e.n;

import java.util.concurrent.TimeUnit;

public class ReviewStyleActivity extends BaseActivity{

    @BindView
    TextView tv_btn_1;
    @BindView
    ImageView iv_icon;
    @BindView
    RecyclerView rv_1;
    ReviewStyleAdapter styleAdapter;
    int selectedStyle;

    /**
     * When iv_icon is selected, the position is passed to h under "review_style", the key
     * ReviewResultActivity reads back. Position 1 ("极速复习") opens ReviewType1Activity, and position
     * 0 ("Flash Card") opens ReviewType2Activity. The unit is the first entry of the cached
     * clock-in status's unfinished list, so that status must be cached with a non-empty list; the
     * screen then closes.
     */
    private void startReview(n event) {

        if (iv_icon.isSelected()) {
            cn.droidlover.xdroidmvp.c.a_2.c(context).h("review_style", selectedStyle);
        }

        // 跳去对应复习页
        if (selectedStyle == 1) {
            Router.newIntent(context).to(ReviewType1Activity.class)
                    .putInt("unit", BookManager.getInstance().getClockInStatus().review.reviewNotCompleteList.get(0))
                    .launch();
        } else {
            Router.newIntent(context).to(ReviewType2Activity.class)
                    .putInt("unit", BookManager.getInstance().getClockInStatus().review.reviewNotCompleteList.get(0))
                    .launch();
        }

        finish();
    }

    /**
     * iv_icon's selected state records whether to keep the choice, and each click flips it.
     */
    private void onCheckToggle(n event) {
        iv_icon.setSelected(!iv_icon.isSelected());
    }

    @Override
    public void onComplete() {
        title = "复习方式";

        styleAdapter = new ReviewStyleAdapter(context);
        rv_1.setLayoutManager(new GridLayoutManager(context, 2));
        rv_1.setAdapter(styleAdapter);
        styleAdapter.selectedStyle = "Flash Card";
        styleAdapter.e(new String[]{"Flash Card", "极速复习"});
        styleAdapter.f(new b_2<String, ReviewStyleAdapter.ViewHolder>() {
            @Override
            public void a(int position, String value, int action, ReviewStyleAdapter.ViewHolder holder) {
                super.a(position, value, action, holder);

                selectedStyle = position;
            }
        });
    }

    @Override
    public void bindListeners() {
        super.bindListeners();

        RxView.clicks(tv_btn_1).throttleFirst(1, TimeUnit.SECONDS).subscribe(event1 -> {
            startReview(event1);
        });

        RxView.clicks(iv_icon).throttleFirst(1, TimeUnit.SECONDS).subscribe(event -> {
            onCheckToggle(event);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_style;
    }
}
