/*
 * Sets the holder's tv_title in its constructor from the source view's tv_1 id, so the field name
 * and the layout id differ.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class WordSettingStyleAdapter$ViewHolder_ViewBinding implements Unbinder {
   private WordSettingStyleAdapter.ViewHolder target;

   public WordSettingStyleAdapter$ViewHolder_ViewBinding(WordSettingStyleAdapter.ViewHolder target, View source) {
      this.target = target;
      target.tv_title = a_2.d(source, R.id.tv_1, "field 'tv_title'", TextView.class);
   }
}
