/*
 * Binds the detail screen's six views into ActiveDetailActivity's fields after the base binding
 * has set the header title and back button. Each lookup here is required, so a missing id or a
 * view of another type makes ButterKnife throw an IllegalStateException. tv_intro is bound as a
 * WebView.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qd.gre.R;

public class ActiveDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ActiveDetailActivity target3;

    public ActiveDetailActivity_ViewBinding(ActiveDetailActivity target3, View source) {
        super(target3, source);
        this.target3 = target3;
        target3.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target3.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target3.tv_book = Utils.findRequiredViewAsType(source, R.id.tv_book, "field 'tv_book'", TextView.class);
        target3.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", WebView.class);
        target3.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
        target3.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    }
}
