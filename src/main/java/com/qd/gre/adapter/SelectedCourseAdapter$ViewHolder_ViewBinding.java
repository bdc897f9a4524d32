/*
 * Fills the view fields of a SelectedCourseAdapter.ViewHolder from its item view. Each field gets
 * one lookup by resource id, given the field's name as text and the widget class it must have.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

/**
 * 精品课程
 */
public class SelectedCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields the constructor fills. It is kept after construction.
   */
  private SelectedCourseAdapter.ViewHolder target;

  public SelectedCourseAdapter$ViewHolder_ViewBinding(SelectedCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These ids must match the @BindView ids declared on the holder's fields.
    target.iv_icon = a_2.d(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_btn_2 = a_2.d(source, R.id.tv_btn_2, "field 'tv_btn_2'", TextView.class);
    target.tv_size = a_2.d(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.rv_1 = a_2.d(source, R.id.rv_1, "field 'rv_1'", RecyclerView.class);
  }
}
