/*
 * ButterKnife binding for BrushingSettingActivity. After the base binding runs, it finds each view
 * by id in source and assigns it to the field of the same name on target. findRequiredViewAsType
 * throws if a view is missing or has the wrong type, and the quoted field name is used in that
 * error.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.qd.gre.R;

public class BrushingSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BrushingSettingActivity target;

    public BrushingSettingActivity_ViewBinding(BrushingSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tv_type_1 = Utils.findRequiredViewAsType(source, R.id.tv_type_1, "field 'tv_type_1'", TextView.class);
        target.iv_select_2 = Utils.findRequiredViewAsType(source, R.id.iv_select_2, "field 'iv_select_2'", ImageView.class);
        target.iv_select_3 = Utils.findRequiredViewAsType(source, R.id.iv_select_3, "field 'iv_select_3'", ImageView.class);
        target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelView, "field 'wheelView'", WheelView.class);
        target.tv_btn_1 = Utils.findRequiredViewAsType(source, R.id.tv_btn_1, "field 'tv_btn_1'", TextView.class);
    }
}
