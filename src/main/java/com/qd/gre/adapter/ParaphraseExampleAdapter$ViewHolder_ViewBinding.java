/*
 * Binds the seven view fields of a ParaphraseExampleAdapter.ViewHolder: five TextViews and two
 * LinearLayouts, each found by id in the source view and cast to its declared type.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.gre.R;

public class ParaphraseExampleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ParaphraseExampleAdapter.ViewHolder target;

  public ParaphraseExampleAdapter$ViewHolder_ViewBinding(ParaphraseExampleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so the row layout must contain all seven ids with matching widget
    // types, or construction throws.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_zn = Utils.findRequiredViewAsType(source, R.id.tv_title_zn, "field 'tv_title_zn'", TextView.class);
    target.tv_title_cn = Utils.findRequiredViewAsType(source, R.id.tv_title_cn, "field 'tv_title_cn'", TextView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    // These two layouts are the sections that the adapter shows or hides, depending on whether
    // example and question text exist.
    target.ll_no_example = Utils.findRequiredViewAsType(source, R.id.ll_no_example, "field 'll_no_example'", LinearLayout.class);
    target.ll_no_question = Utils.findRequiredViewAsType(source, R.id.ll_no_question, "field 'll_no_question'", LinearLayout.class);
  }
}
