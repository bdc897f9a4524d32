/*
 * Links a BrushWordsAdapter.ViewHolder to its row view: the constructor fills its four view
 * fields, and unbind clears them again.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class BrushWordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrushWordsAdapter.ViewHolder target;

  public BrushWordsAdapter$ViewHolder_ViewBinding(BrushWordsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each field takes the result of a_2.d given the source view, the field's id, a label naming
    // the field and the expected view class.
    target.iv_icon = a_2.d(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_btn = a_2.d(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.recycler = a_2.d(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrushWordsAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_title = null;
    target.tv_btn = null;
    target.recycler = null;
  }
}
