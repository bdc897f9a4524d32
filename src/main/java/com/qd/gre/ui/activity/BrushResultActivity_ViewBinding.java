/*
 * Binds the result page's two text labels, two text buttons and word list after the base binding.
 * Each field is assigned what a_2.d returns for its resource id, given the field's name and class,
 * and target5 keeps the activity the binding was made for.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.b.a_2;

import com.qd.gre.R;

public class BrushResultActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BrushResultActivity target5;

    public BrushResultActivity_ViewBinding(BrushResultActivity target, View source) {
        super(target, source);

        this.target5 = target;

        target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_size = a_2.d(source, R.id.tv_size, "field 'tv_size'", TextView.class);
        target.tv_btn_1 = a_2.d(source, R.id.tv_btn_1, "field 'tv_btn_1'", TextView.class);
        target.tv_btn_2 = a_2.d(source, R.id.tv_btn_2, "field 'tv_btn_2'", TextView.class);
        target.rv_1 = a_2.d(source, R.id.rv_1, "field 'rv_1'", RecyclerView.class);
    }
}
