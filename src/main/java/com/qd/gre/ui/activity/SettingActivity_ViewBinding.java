/*
 * Binds SettingActivity's three rows and its notification switch after the superclass binding.
 * Each required lookup throws if the id is missing or the view has another type.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.qd.gre.R;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    // Fields inherited from the base class are bound first.
    super(target, source);

    this.target = target;

    target.rl_study = Utils.findRequiredViewAsType(source, R.id.rl_study, "field 'rl_study'", RelativeLayout.class);
    target.rl_phone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
    target.rl_about_us = Utils.findRequiredViewAsType(source, R.id.rl_about_us, "field 'rl_about_us'", RelativeLayout.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
  }
}
