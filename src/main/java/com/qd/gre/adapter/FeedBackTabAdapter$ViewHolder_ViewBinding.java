/*
 * Links a FeedBackTabAdapter.ViewHolder to its row view: the constructor fills tv_title and unbind
 * clears it.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class FeedBackTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedBackTabAdapter.ViewHolder target;

  public FeedBackTabAdapter$ViewHolder_ViewBinding(FeedBackTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // tv_title takes the result of a_2.d with the source view, its id, a label and TextView.class.
    target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackTabAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
