/*
 * Links a CourseAdapter.ViewHolder to its row view: the constructor fills its seven view fields
 * and unbind clears them again.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class CourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseAdapter.ViewHolder target;

  public CourseAdapter$ViewHolder_ViewBinding(CourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each field takes the result of a_2.d given the source view, the field's id, a label naming
    // the field and the class the field is declared with, including RecyclerView for rv_1.
    target.tv_cate = a_2.d(source, R.id.tv_cate, "field 'tv_cate'", TextView.class);
    target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_data_time = a_2.d(source, R.id.tv_data_time, "field 'tv_data_time'", TextView.class);
    target.tv_btn_1 = a_2.d(source, R.id.tv_btn_1, "field 'tv_btn_1'", TextView.class);
    target.tv_btn_2 = a_2.d(source, R.id.tv_btn_2, "field 'tv_btn_2'", TextView.class);
    target.tv_size = a_2.d(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.rv_1 = a_2.d(source, R.id.rv_1, "field 'rv_1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseAdapter.ViewHolder target = this.target;
    // Because target is nulled before the fields, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cate = null;
    target.tv_title = null;
    target.tv_data_time = null;
    target.tv_btn_1 = null;
    target.tv_btn_2 = null;
    target.tv_size = null;
    target.rv_1 = null;
  }
}
