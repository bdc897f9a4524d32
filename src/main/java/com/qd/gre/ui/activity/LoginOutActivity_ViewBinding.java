/*
 * Fills LoginOutActivity's tv_btn from the source view by R.id.tv_btn, after the superclass
 * constructor has run with the same target and source.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.b.a_2;

import com.qd.gre.R;

public class LoginOutActivity_ViewBinding extends BaseActivity_ViewBinding {

    private LoginOutActivity target;

    public LoginOutActivity_ViewBinding(LoginOutActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tv_btn = a_2.d(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);

    }
}
