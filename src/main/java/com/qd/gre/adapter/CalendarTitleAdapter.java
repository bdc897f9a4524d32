/*
 * Shows a list of plain strings, one per row, each written into the row's tv_title with no click
 * handling.
 */
package com.qd.gre.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c_2;

import com.qd.gre.R;

public class CalendarTitleAdapter extends b_2<String, CalendarTitleAdapter.ViewHolder> {
    public CalendarTitleAdapter(Context context) {
        super(context);
    }

    @Override
    public int g() {
        return R.layout.adapter_calendar_title;
    }

    @Override
    public ViewHolder h(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The element read for position is shown as-is; TextView renders a null element as empty
        // text.
        holder.tv_title.setText(b.get(position));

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
