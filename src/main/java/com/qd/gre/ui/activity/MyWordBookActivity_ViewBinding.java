/*
 * Binds MyWordBookActivity's rv_tab, rv_user_book and recycler from the source view after the base
 * binding has run on the same target and source. Each field gets one Utils.d call with its view
 * id, a label naming the field and the RecyclerView class.
 */
package com.qd.gre.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qd.gre.R;

public class MyWordBookActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyWordBookActivity target;

  public MyWordBookActivity_ViewBinding(MyWordBookActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv_tab = Utils.d(source, R.id.rv_tab, "field 'rv_tab'", RecyclerView.class);
    target.rv_user_book = Utils.d(source, R.id.rv_user_book, "field 'rv_user_book'", RecyclerView.class);
    target.recycler = Utils.d(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }
}
