/*
 * Fills the four view fields of a Teacher1Adapter.ViewHolder (icon, title, content, tag) by
 * looking up their ids in the item view with the expected widget classes.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class Teacher1Adapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose four fields the constructor sets.
   */
  private Teacher1Adapter.ViewHolder target;

  public Teacher1Adapter$ViewHolder_ViewBinding(Teacher1Adapter.ViewHolder target, View source) {
    this.target = target;

    // The ids used here must match the @BindView ids declared on the holder's fields.
    target.iv_icon = a_2.d(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = a_2.d(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_tag = a_2.d(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }
}
