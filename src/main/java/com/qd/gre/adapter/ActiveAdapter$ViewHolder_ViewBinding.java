/*
 * Binds an ActiveAdapter.ViewHolder: iv_icon and tv_btn each receive the view that a_2.d finds
 * under the same-named id in source, typed by the passed class.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class ActiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Keeps the holder whose fields were filled.
   */
  private ActiveAdapter.ViewHolder target;

  public ActiveAdapter$ViewHolder_ViewBinding(ActiveAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_icon = a_2.d(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_btn = a_2.d(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
  }
}
