/*
 * Binding constructor that looks up the TextView with id tv_title in the source view through
 * a_2.d, passing the description 'tv_title'.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class AreEmptyAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AreEmptyAdapter$ViewHolder_ViewBinding(AreEmptyAdapter$ViewHolder target, View source) {

    TextView title = a_2.d(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    throw null;
  }
}
