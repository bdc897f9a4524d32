/*
 * Fills the five @BindView fields of FeedBackActivity from the inflated layout by view id, after
 * the base binding has run.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.b.a_2;

import com.qd.gre.R;

public class FeedBackActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FeedBackActivity target;

    public FeedBackActivity_ViewBinding(FeedBackActivity target, View view) {
        super(target, view);
        this.target = target;
        // Each string names the target field, matching the activity's field names one for one.
        target.et_1 = a_2.d(view, R.id.et_1, "field 'et_1'", EditText.class);
        target.et_2 = a_2.d(view, R.id.et_2, "field 'et_2'", EditText.class);
        target.rv_1 = a_2.d(view, R.id.rv_1, "field 'rv_1'", RecyclerView.class);
        target.rv_2 = a_2.d(view, R.id.rv_2, "field 'rv_2'", RecyclerView.class);
        target.tv_btn_1 = a_2.d(view, R.id.tv_btn_1, "field 'tv_btn_1'", TextView.class);
    }
}
