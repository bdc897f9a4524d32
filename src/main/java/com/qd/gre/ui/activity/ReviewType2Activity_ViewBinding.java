/*
 * Fills ReviewType2Activity's button, memorize and pager fields after the base binding has run.
 * Each field receives the result of a_2.d for the R.id of the same name, and the quoted string
 * names that field.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.b.a_2;

import com.qd.gre.R;
import com.qd.gre.widget.CustomViewPager;

public class ReviewType2Activity_ViewBinding extends BaseActivity_ViewBinding {
    private ReviewType2Activity target;

    public ReviewType2Activity_ViewBinding(ReviewType2Activity target, View view) {
        super(target, view);
        this.target = target;
        target.tv_btn_1 = a_2.d(view, R.id.tv_btn_1, "field 'tv_btn_1'", TextView.class);
        target.tv_btn_2 = a_2.d(view, R.id.tv_btn_2, "field 'tv_btn_2'", TextView.class);
        target.tv_btn_3 = a_2.d(view, R.id.tv_btn_3, "field 'tv_btn_3'", TextView.class);
        target.tv_memorize = a_2.d(view, R.id.tv_memorize, "field 'tv_memorize'", TextView.class);
        target.tv_btn_collection = a_2.d(view, R.id.tv_btn_collection, "field 'tv_btn_collection'", TextView.class);
        // The pager is requested as CustomViewPager, the type declared by the activity's field.
        target.view_pager = a_2.d(view, R.id.view_pager, "field 'view_pager'", CustomViewPager.class);
    }
}
