/*
 * Assigns each @BindView field of UserInfoActivity from the source view, using the same ids as the
 * annotations there, once the base binding constructor has run.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.b.a_2;

import com.qd.gre.R;

public class UserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UserInfoActivity target;

    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        super(target, source);
        this.target = target;
        // The ids and fields here must match the @BindView declarations in UserInfoActivity. A
        // field declared there without a line here stays null.
        target.iv_back = a_2.d(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.iv_icon = a_2.d(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_nick_name = a_2.d(source, R.id.tv_nick_name, "field 'tv_nick_name'", TextView.class);
        target.tv_sex = a_2.d(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_birth_date = a_2.d(source, R.id.tv_birth_date, "field 'tv_birth_date'", TextView.class);
        target.tv_position = a_2.d(source, R.id.tv_position, "field 'tv_position'", TextView.class);
        target.tv_school = a_2.d(source, R.id.tv_school, "field 'tv_school'", TextView.class);
        target.tv_grade = a_2.d(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
        target.tv_ip = a_2.d(source, R.id.tv_ip, "field 'tv_ip'", TextView.class);
        target.tv_btn_1 = a_2.d(source, R.id.tv_btn_1, "field 'tv_btn_1'", TextView.class);
        target.rl_1 = a_2.d(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
        target.rl_2 = a_2.d(source, R.id.rl_2, "field 'rl_2'", RelativeLayout.class);
        target.rl_3 = a_2.d(source, R.id.rl_3, "field 'rl_3'", RelativeLayout.class);
        target.rl_4 = a_2.d(source, R.id.rl_4, "field 'rl_4'", RelativeLayout.class);
        target.rl_5 = a_2.d(source, R.id.rl_5, "field 'rl_5'", RelativeLayout.class);
        target.rl_6 = a_2.d(source, R.id.rl_6, "field 'rl_6'", RelativeLayout.class);
        target.rl_head = a_2.d(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    }
}
