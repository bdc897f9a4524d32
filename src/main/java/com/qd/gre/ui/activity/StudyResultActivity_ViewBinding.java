/*
 * Binds the five annotated views of StudyResultActivity by id after the superclass binds the base
 * views. Each lookup throws, with the quoted field name in the message, if the id is missing or
 * the view has another type.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qd.gre.R;

public class StudyResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StudyResultActivity target;

  public StudyResultActivity_ViewBinding(StudyResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_btn_1 = Utils.findRequiredViewAsType(source, R.id.tv_btn_1, "field 'tv_btn_1'", TextView.class);
    target.tv_btn_2 = Utils.findRequiredViewAsType(source, R.id.tv_btn_2, "field 'tv_btn_2'", TextView.class);
    target.rv_1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv_1'", RecyclerView.class);
  }
}
