/*
 * Binds tv_title and tv_line of a ValueString1Adapter.ViewHolder to their ids in a row view, and
 * clears both when unbind is called.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class ValueString1Adapter$ViewHolder_ViewBinding implements Unbinder {
  private ValueString1Adapter.ViewHolder target;

  public ValueString1Adapter$ViewHolder_ViewBinding(ValueString1Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_line = a_2.d(source, R.id.tv_line, "field 'tv_line'", TextView.class);
  }

  @Override
  public void unbind() {
    ValueString1Adapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so calling it again throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_line = null;
  }
}
