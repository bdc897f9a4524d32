/*
 * Binds the six views of a BookAdapter.ViewHolder: each field receives the view that a_2.d finds
 * under the same-named id in source, typed by the passed class.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class BookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookAdapter.ViewHolder target;

  public BookAdapter$ViewHolder_ViewBinding(BookAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_icon = a_2.d(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_plan = a_2.d(source, R.id.tv_plan, "field 'tv_plan'", TextView.class);
    target.tv_size = a_2.d(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    // Both buttons are bound separately, though BookAdapter shows at most one of them, depending
    // on bean.type.
    target.tv_btn_1 = a_2.d(source, R.id.tv_btn_1, "field 'tv_btn_1'", TextView.class);
    target.tv_btn_2 = a_2.d(source, R.id.tv_btn_2, "field 'tv_btn_2'", TextView.class);
  }
}
