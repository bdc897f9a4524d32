/*
 * Fills the single tv_title field of a ParaphraseStudyAdapter.ViewHolder with the required
 * TextView found by id in the source view; a missing or mistyped view makes the lookup throw.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.gre.R;

public class ParaphraseStudyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParaphraseStudyAdapter.ViewHolder target;

  public ParaphraseStudyAdapter$ViewHolder_ViewBinding(ParaphraseStudyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }
}
