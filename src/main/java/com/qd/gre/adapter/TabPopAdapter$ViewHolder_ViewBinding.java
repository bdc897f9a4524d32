/*
 * Fills the tv_title field of a TabPopAdapter.ViewHolder by looking up R.id.tv_title in the item
 * view as a TextView.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class TabPopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose tv_title the constructor sets.
   */
  private TabPopAdapter.ViewHolder target;

  public TabPopAdapter$ViewHolder_ViewBinding(TabPopAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }
}
