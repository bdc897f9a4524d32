/*
 * Binds StudyActivity's annotated view fields. After the base binding runs, each field is looked
 * up in source by its id and cast to its declared type. A view that is absent or of another type
 * makes the lookup throw, naming the quoted field.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qd.gre.R;
import com.qd.gre.widget.CustomViewPager;

public class StudyActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Keeps the activity whose fields this binding filled.
     */
    private StudyActivity target;

    public StudyActivity_ViewBinding(StudyActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_btn_1 = Utils.findRequiredViewAsType(source, R.id.tv_btn_1, "field 'tv_btn_1'", TextView.class);
        target.tv_btn_2 = Utils.findRequiredViewAsType(source, R.id.tv_btn_2, "field 'tv_btn_2'", TextView.class);
        target.tv_memorize = Utils.findRequiredViewAsType(source, R.id.tv_memorize, "field 'tv_memorize'", TextView.class);
        target.tv_btn_collection = Utils.findRequiredViewAsType(source, R.id.tv_btn_collection, "field 'tv_btn_collection'", TextView.class);
        target.rl_bg_1 = Utils.findRequiredViewAsType(source, R.id.rl_bg_1, "field 'rl_bg_1'", RelativeLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", CustomViewPager.class);
        target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    }
}
