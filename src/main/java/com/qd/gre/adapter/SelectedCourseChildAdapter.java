/*
 * Lists plain label strings as text rows and reports each row tap, throttled to one per second.
 * The report goes through the object returned by c(), as a call to a with the position, the text,
 * view type 0 and the holder. SelectedCourseAdapter nests this adapter in each card and decides
 * what a tap does.
 */
package com.qd.gre.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c_2;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;

import e.n;

import java.util.concurrent.TimeUnit;

public class SelectedCourseChildAdapter extends b_2<String, SelectedCourseChildAdapter.ViewHolder> {

    public SelectedCourseChildAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder h(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String item = b.get(position);
        holder.tv_title.setText(item);

        // The position and text are captured at bind time and passed unchanged to onItemClick.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(c -> onItemClick(position, item, holder, c));
    }

    private void onItemClick(int position, String item, ViewHolder holder, n c) {
        // When c() returns null, the tap is dropped without any effect.
        if (c() != null)
            c().a(position, item, 0, holder);
    }

    @Override
    public int g() {
        return R.layout.adapter_selected_course_child;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            c_2.b(this, itemView);
        }
    }

}
