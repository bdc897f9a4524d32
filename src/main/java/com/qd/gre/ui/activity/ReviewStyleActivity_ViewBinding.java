/*
 * Binds ReviewStyleActivity's start button text, its keep-choice icon and its style grid from the
 * source view after the base binding, with one Utils.d call per field that gives its view id, a
 * label naming the field and the expected class.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qd.gre.R;

public class ReviewStyleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReviewStyleActivity target;

  public ReviewStyleActivity_ViewBinding(ReviewStyleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_btn_1 = Utils.d(source, R.id.tv_btn_1, "field 'tv_btn_1'", TextView.class);
    target.iv_icon = Utils.d(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.rv_1 = Utils.d(source, R.id.rv_1, "field 'rv_1'", RecyclerView.class);
  }
}
