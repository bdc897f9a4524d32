/*
 * Runs the base binding, then assigns the view with id recycler_view to the activity's field,
 * throwing if it is missing or is not a RecyclerView.
 */
package com.qd.gre.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qd.gre.R;

public class MessageListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MessageListActivity target;

    public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
        super(target, source);
        this.target = target;
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }
}
