/*
 * Fills the activity's view fields after the base class constructor runs: recycler_view, rv_1 and
 * et_search are each set from a_2.d, which is given the source view, the view id, a field
 * description and the expected view class.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.b.a_2;

import com.qd.gre.R;

public class WatchLiveActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WatchLiveActivity target;

  public WatchLiveActivity_ViewBinding(WatchLiveActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler_view = a_2.d(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.rv_1 = a_2.d(source, R.id.rv_1, "field 'rv_1'", RecyclerView.class);
    target.et_search = a_2.d(source, R.id.et_search, "field 'et_search'", TextView.class);
  }
}
