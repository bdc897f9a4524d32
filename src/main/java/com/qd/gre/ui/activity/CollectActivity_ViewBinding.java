/*
 * ButterKnife binding for CollectActivity: it finds tv_title by its own id and the list by the id
 * recycler, assigning it to rv_1; it throws if either view is missing or has the wrong type.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qd.gre.R;

public class CollectActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CollectActivity target;

    public CollectActivity_ViewBinding(CollectActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.rv_1 = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv_1'", RecyclerView.class);
    }
}
