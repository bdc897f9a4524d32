/*
 * Fills each annotated view field of LoginActivity from the source view after the superclass
 * constructor has run with the same target and source. Each field is looked up by its resource id
 * and the view class it is declared as, so the layout must contain all twelve ids.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.b.a_2;

import com.qd.gre.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {

    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each call passes the source view, a resource id, a label naming the field and the class
        // the field holds; ids match field names one to one, so R.id.et_code fills et_code.
        target.ll_1 = a_2.d(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
        target.ll_2 = a_2.d(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
        target.iv_icon = a_2.d(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_btn = a_2.d(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
        target.tv_area = a_2.d(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.et_phone = a_2.d(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.tv_btn_1 = a_2.d(source, R.id.tv_btn_1, "field 'tv_btn_1'", TextView.class);
        target.tv_phone = a_2.d(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_time = a_2.d(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_user_agreement = a_2.d(source, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);
        target.tv_user_agreement_1 = a_2.d(source, R.id.tv_user_agreement_1, "field 'tv_user_agreement_1'", TextView.class);
        target.et_code = a_2.d(source, R.id.et_code, "field 'et_code'", EditText.class);

    }
}
