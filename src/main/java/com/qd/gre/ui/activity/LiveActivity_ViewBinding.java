/*
 * Assigns the four bound views of LiveActivity by view id, after the base binding has run.
 * et_search is bound as a TextView to match its field type.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.b.a_2;

import com.qd.gre.R;

public class LiveActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LiveActivity target;

    public LiveActivity_ViewBinding(LiveActivity target, View view) {
        super(target, view);
        this.target = target;
        target.recycler_view = a_2.d(view, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.et_search = a_2.d(view, R.id.et_search, "field 'et_search'", TextView.class);
        target.tv_type_1 = a_2.d(view, R.id.tv_type_1, "field 'tv_type_1'", TextView.class);
        target.tv_type_2 = a_2.d(view, R.id.tv_type_2, "field 'tv_type_2'", TextView.class);
    }
}
