/*
 * Connects the ten views of a UserBookAdapter.ViewHolder to the matching ids inside a row view,
 * and nulls all of them in unbind. The views are the cover image, title, plan, pass count,
 * progress text, four buttons and a progress bar.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class UserBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserBookAdapter.ViewHolder target;

  public UserBookAdapter$ViewHolder_ViewBinding(UserBookAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup passes the field name in quotes and the expected view class, and the result goes
    // straight into the holder's package-visible field.
    target.iv_icon = a_2.d(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_plan = a_2.d(source, R.id.tv_plan, "field 'tv_plan'", TextView.class);
    target.tv_time = a_2.d(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_progress = a_2.d(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.tv_btn_1 = a_2.d(source, R.id.tv_btn_1, "field 'tv_btn_1'", TextView.class);
    target.tv_btn_2 = a_2.d(source, R.id.tv_btn_2, "field 'tv_btn_2'", TextView.class);
    target.tv_btn_3 = a_2.d(source, R.id.tv_btn_3, "field 'tv_btn_3'", TextView.class);
    target.tv_btn_4 = a_2.d(source, R.id.tv_btn_4, "field 'tv_btn_4'", TextView.class);
    target.progress = a_2.d(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UserBookAdapter.ViewHolder target = this.target;
    // Unbind works once: target is cleared before the fields, so a repeated call hits this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the holder from referencing the row's views after release, and any
    // field added to the holder needs a matching line here.
    target.iv_icon = null;
    target.tv_title = null;
    target.tv_plan = null;
    target.tv_time = null;
    target.tv_progress = null;
    target.tv_btn_1 = null;
    target.tv_btn_2 = null;
    target.tv_btn_3 = null;
    target.tv_btn_4 = null;
    target.progress = null;
  }
}
