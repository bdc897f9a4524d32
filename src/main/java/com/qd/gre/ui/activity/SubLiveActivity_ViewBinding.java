/*
 * Binds the two lists and the search field of SubLiveActivity by id after the superclass binds the
 * base views; each lookup throws, naming the field, if the id is missing or the view has another
 * type.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qd.gre.R;

public class SubLiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SubLiveActivity target;

  public SubLiveActivity_ViewBinding(SubLiveActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rv_1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv_1'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", TextView.class);
  }
}
