/*
 * Binds the list's RecyclerView into ActiveActivity after the base binding has set the header
 * title and back button; if rv_1 is missing, ButterKnife throws.
 */
package com.qd.gre.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qd.gre.R;

public class ActiveActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ActiveActivity target2;

    public ActiveActivity_ViewBinding(ActiveActivity target2, View source) {
        super(target2, source);
        this.target2 = target2;
        target2.rv_1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv_1'", RecyclerView.class);
    }
}
