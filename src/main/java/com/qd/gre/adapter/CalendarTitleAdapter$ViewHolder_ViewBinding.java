/*
 * Links a CalendarTitleAdapter.ViewHolder to its row view: the constructor fills tv_title and
 * unbind clears it.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class CalendarTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarTitleAdapter.ViewHolder target;

  public CalendarTitleAdapter$ViewHolder_ViewBinding(CalendarTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // tv_title takes the result of a_2.d with the source view, its id, a label and TextView.class.
    target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarTitleAdapter.ViewHolder target = this.target;
    // Throws if unbind runs a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
