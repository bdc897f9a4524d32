/*
 * Fills the iv_icon, tv_name and tv_info fields of a TeacherAdapter.ViewHolder by looking up their
 * ids in the item view with the expected widget classes.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class TeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose three fields the constructor sets.
   */
  private TeacherAdapter.ViewHolder target;

  public TeacherAdapter$ViewHolder_ViewBinding(TeacherAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_icon = a_2.d(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = a_2.d(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_info = a_2.d(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }
}
