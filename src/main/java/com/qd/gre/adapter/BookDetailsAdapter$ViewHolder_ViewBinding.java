/*
 * Binds a BookDetailsAdapter.ViewHolder: iv_icon, tv_title and the nested recycler each receive
 * the view that a_2.d finds under the same-named id in source, typed by the passed class.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class BookDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookDetailsAdapter.ViewHolder target;

  public BookDetailsAdapter$ViewHolder_ViewBinding(BookDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_icon = a_2.d(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recycler = a_2.d(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }
}
