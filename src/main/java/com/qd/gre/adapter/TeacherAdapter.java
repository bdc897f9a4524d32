/*
 * Shows teacher entries as rows with a name, the entry's position text and a round head image.
 * Each row tap, throttled to one per second, is reported through c()'s a with the position, the
 * entry, view type 0 and the holder. This uses the same entry type as Teacher1Adapter but a
 * different layout and different fields.
 */
package com.qd.gre.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c_2;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.model.CourseBean;

import e.n;

import java.util.concurrent.TimeUnit;

/**
 * 教师
 */
public class TeacherAdapter extends b_2<CourseBean.TeachersBean, TeacherAdapter.ViewHolder> {

    public TeacherAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder h(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CourseBean.TeachersBean item = b.get(position);
        holder.tv_name.setText(item.name);
        // Shows the teacher's own position field, not the row's index in the list.
        holder.tv_info.setText(item.position);
        // The head image is loaded through the loader's circular variant, unlike the rounded
        // corners in Teacher1Adapter.
        ILFactory.getLoader().loadCirclePic(item.head, holder.iv_icon, null);

        // The entry and position are captured at bind time and passed to onItemClick unchanged.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(c -> onItemClick(position, item, holder, c));
    }

    private void onItemClick(int position, CourseBean.TeachersBean item, ViewHolder holder, n c) {
        // When c() returns null, the tap is dropped without any effect.
        if (c() != null)
            c().a(position, item, 0, holder);
    }

    @Override
    public int g() {
        return R.layout.adapter_teacher;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_info)
        TextView tv_info;

        public ViewHolder(View itemView) {
            super(itemView);
            c_2.b(this, itemView);
        }
    }

}
