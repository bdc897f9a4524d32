/*
 * Binds the six annotated views of StudyNestActivity by id after the superclass binds the base
 * views. Each lookup throws if the id is missing from the layout or the view has another type, so
 * a layout change that drops one of these ids fails at bind time.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qd.gre.R;
import com.qd.gre.widget.CustomViewPager;

public class StudyNestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StudyNestActivity target;

  public StudyNestActivity_ViewBinding(StudyNestActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted text only labels the field in the exception message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_btn_1 = Utils.findRequiredViewAsType(source, R.id.tv_btn_1, "field 'tv_btn_1'", TextView.class);
    target.tv_btn_2 = Utils.findRequiredViewAsType(source, R.id.tv_btn_2, "field 'tv_btn_2'", TextView.class);
    target.tv_btn_3 = Utils.findRequiredViewAsType(source, R.id.tv_btn_3, "field 'tv_btn_3'", TextView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", CustomViewPager.class);
    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
  }
}
