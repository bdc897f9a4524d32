/*
 * Fills the four view fields of a ReviewStyleAdapter.ViewHolder (two ImageViews, a TextView and a
 * RelativeLayout), each found by id in the source view and cast to its declared type.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.gre.R;

public class ReviewStyleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReviewStyleAdapter.ViewHolder target;

  public ReviewStyleAdapter$ViewHolder_ViewBinding(ReviewStyleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.iv_icon_1 = Utils.findRequiredViewAsType(source, R.id.iv_icon_1, "field 'iv_icon_1'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A missing id or a view of another type makes the lookup throw, and the error names the
    // field.
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
  }
}
