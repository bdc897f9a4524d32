/*
 * Assigns tv_title and tv_line of a WordItemAdapter.ViewHolder from their ids in a row view, and
 * sets both back to null in unbind.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class WordItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WordItemAdapter.ViewHolder target;

  public WordItemAdapter$ViewHolder_ViewBinding(WordItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_line = a_2.d(source, R.id.tv_line, "field 'tv_line'", TextView.class);
  }

  @Override
  public void unbind() {
    WordItemAdapter.ViewHolder target = this.target;
    // Releasing twice is an error: target becomes null on the first call, and this check throws on
    // the next one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_line = null;
  }
}
