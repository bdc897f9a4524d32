/*
 * Binding for ParaphraseAdapter$ViewHolder that looks up a required TextView with id tv_title in
 * the source view and keeps it only in a local variable.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.gre.R;

public class ParaphraseAdapter$ViewHolder_ViewBinding implements Unbinder {

  public ParaphraseAdapter$ViewHolder_ViewBinding(ParaphraseAdapter$ViewHolder target, View source) {
    TextView title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    throw null;
  }
}
