/*
 * Calls the base binding first, as Java requires for super, then binds tv_title and the view with
 * id recycler, which is held in field rv_1.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qd.gre.R;

public class MemorizeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MemorizeActivity target;

    public MemorizeActivity_ViewBinding(MemorizeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_1 = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv_1'", RecyclerView.class);
    }
}
