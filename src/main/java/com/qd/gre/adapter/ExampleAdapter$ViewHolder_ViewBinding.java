/*
 * Links an ExampleAdapter.ViewHolder to its row view: the constructor fills tv_title and
 * tv_title_zn, and unbind clears both.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class ExampleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExampleAdapter.ViewHolder target;

  public ExampleAdapter$ViewHolder_ViewBinding(ExampleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each field takes the result of a_2.d with the source view, its id, a label and
    // TextView.class.
    target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_zn = a_2.d(source, R.id.tv_title_zn, "field 'tv_title_zn'", TextView.class);
  }

  @Override
  public void unbind() {
    ExampleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_title_zn = null;
  }
}
