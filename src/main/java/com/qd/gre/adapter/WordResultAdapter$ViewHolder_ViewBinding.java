/*
 * Fills the five view fields of WordResultAdapter.ViewHolder in its constructor from the source
 * view, each by resource id and typed as TextView or ImageView.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class WordResultAdapter$ViewHolder_ViewBinding implements Unbinder {
   private WordResultAdapter.ViewHolder target;

   public WordResultAdapter$ViewHolder_ViewBinding(WordResultAdapter.ViewHolder target, View source) {
      this.target = target;
      // Field names and layout ids do not always match: tv_title comes from tv_1, and tv_line
      // comes from line.
      target.tv_title = a_2.d(source, R.id.tv_1, "field 'tv_title'", TextView.class);
      target.tv_line = a_2.d(source, R.id.line, "field 'tv_line'", TextView.class);
      target.tv_info = a_2.d(source, R.id.tv_info, "field 'tv_info'", TextView.class);
      target.tv_memorize = a_2.d(source, R.id.tv_memorize, "field 'tv_memorize'", TextView.class);
      target.iv_collect = a_2.d(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
   }
}
