/*
 * Binds HomeFragment's views. The constructor looks up each required view by id in the inflated
 * layout and stores it in the fragment's field, and unbind sets those same fields back to null so
 * the fragment stops holding the view tree. Both methods must cover the same fields, because a
 * field that is bound but never cleared keeps its view alive after unbind. One unbind consumes the
 * binding, and a second call throws.
 */
package com.qd.gre.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qd.gre.R;
import com.youth.banner.Banner;

/**
 * target is the bound fragment; it stays non-null from construction until the first unbind, and
 * that null is how a repeated unbind is detected.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent from source or the view has a different
    // class, and the quoted field name goes into the message. A layout that drops any of these ids
    // therefore fails at binding rather than at the view's first use.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.iv_calendar = Utils.findRequiredViewAsType(source, R.id.iv_calendar, "field 'iv_calendar'", ImageView.class);
    target.iv_home_bg_1 = Utils.findRequiredViewAsType(source, R.id.iv_home_bg_1, "field 'iv_home_bg_1'", ImageView.class);
    target.iv_home_bg_2 = Utils.findRequiredViewAsType(source, R.id.iv_home_bg_2, "field 'iv_home_bg_2'", ImageView.class);
    target.iv_home_bg_3 = Utils.findRequiredViewAsType(source, R.id.iv_home_bg_3, "field 'iv_home_bg_3'", ImageView.class);
    target.iv_home_bg_4 = Utils.findRequiredViewAsType(source, R.id.iv_home_bg_4, "field 'iv_home_bg_4'", ImageView.class);
    target.iv_home_bg_5 = Utils.findRequiredViewAsType(source, R.id.iv_home_bg_5, "field 'iv_home_bg_5'", ImageView.class);
    target.iv_study = Utils.findRequiredViewAsType(source, R.id.iv_study, "field 'iv_study'", ImageView.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.ll_btn_1 = Utils.findRequiredViewAsType(source, R.id.ll_btn_1, "field 'll_btn_1'", LinearLayout.class);
    target.ll_btn_2 = Utils.findRequiredViewAsType(source, R.id.ll_btn_2, "field 'll_btn_2'", LinearLayout.class);
    target.ll_btn_3 = Utils.findRequiredViewAsType(source, R.id.ll_btn_3, "field 'll_btn_3'", LinearLayout.class);
    target.ll_change = Utils.findRequiredViewAsType(source, R.id.ll_change, "field 'll_change'", LinearLayout.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.ll_study_1 = Utils.findRequiredViewAsType(source, R.id.ll_study_1, "field 'll_study_1'", LinearLayout.class);
    target.ll_type_1 = Utils.findRequiredViewAsType(source, R.id.ll_type_1, "field 'll_type_1'", LinearLayout.class);
    target.ll_type_2 = Utils.findRequiredViewAsType(source, R.id.ll_type_2, "field 'll_type_2'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rl_bg_1 = Utils.findRequiredViewAsType(source, R.id.rl_bg_1, "field 'rl_bg_1'", RelativeLayout.class);
    target.rl_study_1 = Utils.findRequiredViewAsType(source, R.id.rl_study_1, "field 'rl_study_1'", RelativeLayout.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.tv_line_1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tv_line_1'", TextView.class);
    target.tv_line_2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tv_line_2'", TextView.class);
    target.tv_name_1 = Utils.findRequiredViewAsType(source, R.id.tv_name_1, "field 'tv_name_1'", TextView.class);
    target.tv_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tv_name_2'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.tv_study_all = Utils.findRequiredViewAsType(source, R.id.tv_study_all, "field 'tv_study_all'", TextView.class);
    target.tv_study_size = Utils.findRequiredViewAsType(source, R.id.tv_study_size, "field 'tv_study_size'", TextView.class);
    target.tv_study_status = Utils.findRequiredViewAsType(source, R.id.tv_study_status, "field 'tv_study_status'", TextView.class);
    target.tv_study_title = Utils.findRequiredViewAsType(source, R.id.tv_study_title, "field 'tv_study_title'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The guide views are bound like the rest, so the layout must contain all four of them as
    // well.
    target.ll_guide_3 = Utils.findRequiredViewAsType(source, R.id.ll_guide_3, "field 'll_guide_3'", LinearLayout.class);
    target.ll_guide_4 = Utils.findRequiredViewAsType(source, R.id.ll_guide_4, "field 'll_guide_4'", LinearLayout.class);
    target.ll_guide_5 = Utils.findRequiredViewAsType(source, R.id.ll_guide_5, "field 'll_guide_5'", LinearLayout.class);
    target.tv_guide_btn = Utils.findRequiredViewAsType(source, R.id.tv_guide_btn, "field 'tv_guide_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The field is copied to a local, checked and then nulled, so a second unbind throws instead
    // of clearing a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound; afterwards, for example, target.banner
    // is null, so code that reaches a view after unbind gets a NullPointerException.
    target.banner = null;
    target.iv_calendar = null;
    target.iv_home_bg_1 = null;
    target.iv_home_bg_2 = null;
    target.iv_home_bg_3 = null;
    target.iv_home_bg_4 = null;
    target.iv_home_bg_5 = null;
    target.iv_study = null;
    target.iv_type = null;
    target.ll_btn_1 = null;
    target.ll_btn_2 = null;
    target.ll_btn_3 = null;
    target.ll_change = null;
    target.ll_search = null;
    target.ll_study_1 = null;
    target.ll_type_1 = null;
    target.ll_type_2 = null;
    target.progress = null;
    target.rl_bg_1 = null;
    target.rl_study_1 = null;
    target.tv_btn = null;
    target.tv_line_1 = null;
    target.tv_line_2 = null;
    target.tv_name_1 = null;
    target.tv_name_2 = null;
    target.tv_progress = null;
    target.tv_study_all = null;
    target.tv_study_size = null;
    target.tv_study_status = null;
    target.tv_study_title = null;
    target.tv_title = null;
    target.ll_guide_3 = null;
    target.ll_guide_4 = null;
    target.ll_guide_5 = null;
    target.tv_guide_btn = null;
  }
}
