/*
 * Binding constructor that looks up the ImageView with id iv_icon in the source view through
 * a_2.d, passing the field description 'iv_icon'.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class AEmptyAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AEmptyAdapter$ViewHolder_ViewBinding(AEmptyAdapter$ViewHolder target, View source) {

    ImageView icon = a_2.d(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    throw null;
  }
}
