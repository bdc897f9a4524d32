/*
 * Assigns the five @BindView fields of UserInfoSettingActivity from the source view by the same
 * ids, after the base binding runs. sexAdapter is not bound here; onComplete creates it, and only
 * for type 2.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.b.a_2;

import com.qd.gre.R;

public class UserInfoSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UserInfoSettingActivity target;

    public UserInfoSettingActivity_ViewBinding(UserInfoSettingActivity target, View source) {
        super(target, source);
        this.target = target;
        target.et_1 = a_2.d(source, R.id.et_1, "field 'et_1'", EditText.class);
        target.tv_btn = a_2.d(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
        target.tv_birth_date = a_2.d(source, R.id.tv_birth_date, "field 'tv_birth_date'", TextView.class);
        target.rv_1 = a_2.d(source, R.id.rv_1, "field 'rv_1'", RecyclerView.class);
        target.rl_1 = a_2.d(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    }
}
