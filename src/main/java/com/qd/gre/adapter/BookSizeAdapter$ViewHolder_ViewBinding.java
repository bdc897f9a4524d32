/*
 * Binds a BookSizeAdapter.ViewHolder: tv_title and tv_size each receive the TextView that a_2.d
 * finds under the same-named id in source.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class BookSizeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookSizeAdapter.ViewHolder target;

  public BookSizeAdapter$ViewHolder_ViewBinding(BookSizeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_size = a_2.d(source, R.id.tv_size, "field 'tv_size'", TextView.class);
  }
}
