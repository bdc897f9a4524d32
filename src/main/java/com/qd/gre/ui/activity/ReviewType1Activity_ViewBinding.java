/*
 * Fills ReviewType1Activity's view fields from the inflated layout after the base binding has run.
 * Each field receives the result of a_2.d for the R.id of the same name, and the quoted string
 * names that field.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.b.a_2;

import com.qd.gre.R;

public class ReviewType1Activity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Keeps the activity whose fields this binding set.
     */
    private ReviewType1Activity target;

    public ReviewType1Activity_ViewBinding(ReviewType1Activity target, View view) {
        // The base binding runs first, with the same target and view.
        super(target, view);
        this.target = target;
        target.tv_name = a_2.d(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.rv_1 = a_2.d(view, R.id.rv_1, "field 'rv_1'", RecyclerView.class);
        target.rl_1 = a_2.d(view, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
        target.ll_1 = a_2.d(view, R.id.ll_1, "field 'll_1'", LinearLayout.class);
        target.tv_btn_1 = a_2.d(view, R.id.tv_btn_1, "field 'tv_btn_1'", TextView.class);
        target.tv_btn_2 = a_2.d(view, R.id.tv_btn_2, "field 'tv_btn_2'", TextView.class);
        target.tv_add = a_2.d(view, R.id.tv_add, "field 'tv_add'", TextView.class);
        target.iv_setting = a_2.d(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    }
}
