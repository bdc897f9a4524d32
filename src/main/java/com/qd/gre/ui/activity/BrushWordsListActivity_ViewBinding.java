/*
 * Binds the unit list rv_1 after the base binding, assigning it what a_2.d returns for its
 * resource id; target7 keeps the activity.
 */
package com.qd.gre.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.b.a_2;

import com.qd.gre.R;

public class BrushWordsListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BrushWordsListActivity target7;

    public BrushWordsListActivity_ViewBinding(BrushWordsListActivity target, View source) {
        super(target, source);

        this.target7 = target;

        target.rv_1 = a_2.d(source, R.id.rv_1, "field 'rv_1'", RecyclerView.class);
    }
}
