/*
 * Looks up the ImageView with id iv_icon in the source view through a_2.d; the description names
 * the field imageView rather than the id.
 */
package com.qd.gre.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.a_2;

import com.qd.gre.R;

public class BannerBaseAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  public BannerBaseAdapter$BannerViewHolder_ViewBinding(BannerBaseAdapter$BannerViewHolder target,
      View source) {

    ImageView imageView = a_2.d(source, R.id.iv_icon, "field 'imageView'", ImageView.class);
    throw null;
  }
}
