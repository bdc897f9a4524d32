/*
 * ButterKnife binding for CalendarActivity. After the base binding runs, it finds each of the nine
 * views by id in source and assigns it to the field of the same name on target. This covers the
 * three recycler lists, the tab list, the month label, the two arrow icons, the detail panel and
 * the clock-in count label. findRequiredViewAsType throws if an id is missing from the layout or
 * the view has a different type, and the quoted field name appears in that error.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.qd.gre.R;

public class CalendarActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CalendarActivity target;

    public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recycler_calender = Utils.findRequiredViewAsType(source, R.id.recycler_calender, "field 'recycler_calender'", RecyclerView.class);
        target.recycler_title = Utils.findRequiredViewAsType(source, R.id.recycler_title, "field 'recycler_title'", RecyclerView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.rv_tab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rv_tab'", RecyclerView.class);
        target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
        target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
        target.iv_remove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'iv_remove'", ImageView.class);
        target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
        target.tv_clock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tv_clock'", TextView.class);
    }
}
