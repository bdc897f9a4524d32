/*
 * Binds ReviewResultActivity's title and word-count texts, its two button texts and the word list
 * from the source view, after the base binding has run on the same target and source. Each field
 * gets one Utils.d call with its view id, a label naming the field and the expected class.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qd.gre.R;

public class ReviewResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReviewResultActivity target;

  public ReviewResultActivity_ViewBinding(ReviewResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_title = Utils.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_size = Utils.d(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_btn_1 = Utils.d(source, R.id.tv_btn_1, "field 'tv_btn_1'", TextView.class);
    target.tv_btn_2 = Utils.d(source, R.id.tv_btn_2, "field 'tv_btn_2'", TextView.class);
    target.rv_1 = Utils.d(source, R.id.rv_1, "field 'rv_1'", RecyclerView.class);
  }
}
