/*
 * Binds BookDetailsActivity's two RecyclerView fields after the base binding: each field is
 * assigned what a_2.d returns for its resource id, with the field name and expected class passed
 * in.
 */
package com.qd.gre.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.b.a_2;

import com.qd.gre.R;

public class BookDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BookDetailsActivity target4;

    public BookDetailsActivity_ViewBinding(BookDetailsActivity target, View source) {
        super(target, source);

        this.target4 = target;

        target.rv_tab = a_2.d(source, R.id.rv_tab, "field 'rv_tab'", RecyclerView.class);
        target.recycler = a_2.d(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }
}
