/*
 * Binds BrushWordsActivity's eleven view fields after the base binding: the progress bar and its
 * row, the unit name, the progress toggle, the word name, the paraphrase list, the groups rl_1 and
 * ll_1, tv_btn_1, tv_btn_2 and the settings icon. Each field is assigned what a_2.d returns for
 * its resource id, with the field name and expected class passed in, and target6 keeps the
 * activity.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.b.a_2;

import com.qd.gre.R;

public class BrushWordsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BrushWordsActivity target6;

    public BrushWordsActivity_ViewBinding(BrushWordsActivity target, View source) {
        super(target, source);

        this.target6 = target;

        target.progress = a_2.d(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.tv_unit_name = a_2.d(source, R.id.tv_unit_name, "field 'tv_unit_name'", TextView.class);
        target.tv_btn_pro = a_2.d(source, R.id.tv_btn_pro, "field 'tv_btn_pro'", TextView.class);
        target.ll_pro = a_2.d(source, R.id.ll_pro, "field 'll_pro'", LinearLayout.class);
        target.tv_name = a_2.d(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.rv_1 = a_2.d(source, R.id.rv_1, "field 'rv_1'", RecyclerView.class);
        target.rl_1 = a_2.d(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
        target.ll_1 = a_2.d(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
        target.tv_btn_1 = a_2.d(source, R.id.tv_btn_1, "field 'tv_btn_1'", TextView.class);
        target.tv_btn_2 = a_2.d(source, R.id.tv_btn_2, "field 'tv_btn_2'", TextView.class);
        target.iv_setting = a_2.d(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    }
}
