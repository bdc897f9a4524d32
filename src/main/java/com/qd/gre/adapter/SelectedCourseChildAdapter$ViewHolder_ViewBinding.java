/*
 * Fills the single tv_title field of a SelectedCourseChildAdapter.ViewHolder by looking up
 * R.id.tv_title in the item view as a TextView.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

/**
 * 精品课程子项
 */
public class SelectedCourseChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose tv_title the constructor sets.
   */
  private SelectedCourseChildAdapter.ViewHolder target;

  public SelectedCourseChildAdapter$ViewHolder_ViewBinding(
      SelectedCourseChildAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }
}
