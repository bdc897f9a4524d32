/*
 * Fills the four view fields of a SuggestAdapter.ViewHolder (add area, delete icon, image,
 * duration text) from the item view. The id for tv_duration comes from the imported
 * com.shuyu.gsyvideoplayer.lib.R, while the other three come from com.qd.gre.R.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.shuyu.gsyvideoplayer.lib.R;

public class SuggestAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose four fields the constructor sets.
   */
  private SuggestAdapter.ViewHolder target;

  public SuggestAdapter$ViewHolder_ViewBinding(SuggestAdapter.ViewHolder target, View source) {
    this.target = target;

    // The ids used here must match the @BindView ids on the holder's fields.
    target.rl_add = a_2.d(source, com.qd.gre.R.id.rl_add, "field 'rl_add'", RelativeLayout.class);
    target.iv_del = a_2.d(source, com.qd.gre.R.id.iv_del, "field 'iv_del'", ImageView.class);
    target.iv_img = a_2.d(source, com.qd.gre.R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_duration = a_2.d(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
  }
}
