/*
 * Looks up tv_title, tv_line and tv_info of a WordAdapter.ViewHolder in a row view, stores them in
 * the holder, and releases all three in unbind.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class WordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WordAdapter.ViewHolder target;

  public WordAdapter$ViewHolder_ViewBinding(WordAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_line = a_2.d(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tv_info = a_2.d(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }

  @Override
  public void unbind() {
    WordAdapter.ViewHolder target = this.target;
    // Guards against a double release: target is nulled on the first unbind, so a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_line = null;
    target.tv_info = null;
  }
}
