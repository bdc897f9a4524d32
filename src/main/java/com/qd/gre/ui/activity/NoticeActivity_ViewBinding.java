/*
 * Binds NoticeActivity's rl_notice row and tv_status text from the source view after the base
 * binding, with one Utils.d call per field that gives its view id, a label naming the field and
 * the expected class.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qd.gre.R;

public class NoticeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NoticeActivity target;

  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rl_notice = Utils.d(source, R.id.rl_notice, "field 'rl_notice'", RelativeLayout.class);
    target.tv_status = Utils.d(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }
}
