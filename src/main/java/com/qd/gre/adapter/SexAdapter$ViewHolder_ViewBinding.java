/*
 * Fills the iv_icon and tv_title fields of a SexAdapter.ViewHolder by looking up their ids in the
 * item view with the expected widget classes.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

/**
 * 性别
 */
public class SexAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose two fields the constructor sets.
   */
  private SexAdapter.ViewHolder target;

  public SexAdapter$ViewHolder_ViewBinding(SexAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_icon = a_2.d(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }
}
