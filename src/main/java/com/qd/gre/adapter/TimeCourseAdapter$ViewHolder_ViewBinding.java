/*
 * Fills the three view fields of a TimeCourseAdapter.ViewHolder from the views found in a row
 * view, and clears them again through ButterKnife's Unbinder contract.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class TimeCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeCourseAdapter.ViewHolder target;

  public TimeCourseAdapter$ViewHolder_ViewBinding(TimeCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_time = a_2.d(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_circle = a_2.d(source, R.id.tv_circle, "field 'tv_circle'", TextView.class);
    target.rv_1 = a_2.d(source, R.id.rv_1, "field 'rv_1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TimeCourseAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_circle = null;
    target.rv_1 = null;
  }
}
