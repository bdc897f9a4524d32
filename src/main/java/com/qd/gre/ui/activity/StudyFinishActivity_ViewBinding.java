/*
 * Assigns StudyFinishActivity's two bound text views from source by id, after the base binding
 * runs. A missing view or a view of the wrong type makes the lookup throw.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.qd.gre.R;

public class StudyFinishActivity_ViewBinding extends BaseActivity_ViewBinding {
    private StudyFinishActivity target;

    public StudyFinishActivity_ViewBinding(StudyFinishActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tv_btn_1 = Utils.findRequiredViewAsType(source, R.id.tv_btn_1, "field 'tv_btn_1'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }
}
