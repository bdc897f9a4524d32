/*
 * Binds SearchLiveActivity's nine view fields after the superclass binding has handled the
 * inherited ones. Each lookup uses ButterKnife's required form, which throws if the layout lacks
 * that id or the view is of another type.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qd.gre.R;

public class SearchLiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchLiveActivity target;

  public SearchLiveActivity_ViewBinding(SearchLiveActivity target, View source) {
    // The superclass binding runs first, so the base class's views are set before these fields.
    super(target, source);

    this.target = target;

    // The quoted field names are what ButterKnife reports in the exception when a lookup fails.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.tv_delete_history = Utils.findRequiredViewAsType(source, R.id.tv_delete_history, "field 'tv_delete_history'", ImageView.class);
    target.tv_no_view_title = Utils.findRequiredViewAsType(source, R.id.tv_no_view_title, "field 'tv_no_view_title'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.recycler_key = Utils.findRequiredViewAsType(source, R.id.recycler_key, "field 'recycler_key'", RecyclerView.class);
    target.recycler_hot = Utils.findRequiredViewAsType(source, R.id.recycler_hot, "field 'recycler_hot'", RecyclerView.class);
    target.ll_search_result = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'll_search_result'", LinearLayout.class);
  }
}
