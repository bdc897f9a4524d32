/*
 * Shows a list of TimeCourseBean rows, each with a time label, a circle marker and a nested
 * vertical list of that row's courses. onBindViewHolder sets the time text and builds a fresh
 * CourseAdapter (second argument 1) for the inner RecyclerView. It then feeds that adapter
 * item.courseBeans. The row at position 0 gets a different circle background from all later rows.
 */
package com.qd.gre.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c_2;

import com.qd.gre.R;
import com.qd.gre.model.CourseBean;
import com.qd.gre.model.TimeCourseBean;

public class TimeCourseAdapter extends b_2<TimeCourseBean, TimeCourseAdapter.ViewHolder> {

    public TimeCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder h(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        TimeCourseBean item = b.get(position);
        holder.tv_time.setText(item.time);

        // A new layout manager and inner adapter are set on every bind, so a recycled row never
        // keeps the previous item's courses.
        holder.rv_1.setLayoutManager(new LinearLayoutManager(a));
        cn.droidlover.xdroidmvp.b.a_2<CourseBean, CourseAdapter.ViewHolder> adapter = new CourseAdapter(a, 1);
        holder.rv_1.setAdapter(adapter);
        adapter.d(item.courseBeans);

        // Both branches set a background, so a recycled row that once sat at position 0 loses the
        // first-row drawable when it is rebound elsewhere.
        if (position == 0) {
            holder.tv_circle.setBackground(b(R.drawable.bg_circle_first));
        } else {
            holder.tv_circle.setBackground(b(R.drawable.bg_circle));
        }
    }

    @Override
    public int g() {
        return R.layout.adapter_time_course;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_circle)
        TextView tv_circle;
        @BindView(R.id.rv_1)
        RecyclerView rv_1;

        public ViewHolder(View view) {
            super(view);
            c_2.b(this, view);
        }
    }
}
