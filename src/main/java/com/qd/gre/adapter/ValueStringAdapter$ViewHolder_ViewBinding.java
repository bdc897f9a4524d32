package com.qd.gre.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

/**
 * Fills tv_title and tv_line from the views with those ids in source.
 */
public class ValueStringAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ValueStringAdapter.ViewHolder target;

  public ValueStringAdapter$ViewHolder_ViewBinding(ValueStringAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_line = a_2.d(source, R.id.tv_line, "field 'tv_line'", TextView.class);
  }

  @Override
  public void unbind() {
    ValueStringAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_line = null;
  }
}
