/*
 * Lists style names as a single-choice list. The row whose text equals selectedStyle, ignoring
 * case, shows iv_icon and marks its title, container and second icon as selected. Tapping a row
 * stores its name as selectedStyle and rebinds every row so the mark moves. It then reports the
 * tap through c().a when c() returns a value.
 */
package com.qd.gre.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c_2;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;

import e.n;

import java.util.concurrent.TimeUnit;

public class ReviewStyleAdapter extends b_2<String, ReviewStyleAdapter.ViewHolder> {
    /**
     * Starts as null, and equalsIgnoreCase(null) is false, so no row is marked until a tap or a
     * caller sets a value.
     */
    public String selectedStyle;

    public ReviewStyleAdapter(Context context) {
        super(context);
    }

    @Override
    public ReviewStyleAdapter.ViewHolder h(View view) {
        return new ReviewStyleAdapter.ViewHolder(view);
    }

    @Override
    public int g() {
        return R.layout.adapter_review_style;
    }

    @Override
    public void onBindViewHolder(ReviewStyleAdapter.ViewHolder holder, final int position) {
        final String item = b.get(position);
        holder.tv_title.setText(item);
        // With selectedStyle "Daily", a row named "daily" is marked and all others are cleared,
        // since every bind sets each flag one way or the other.
        holder.iv_icon.setVisibility(item.equalsIgnoreCase(selectedStyle) ? View.VISIBLE : View.GONE);
        holder.tv_title.setSelected(item.equalsIgnoreCase(selectedStyle));
        holder.rl_1.setSelected(item.equalsIgnoreCase(selectedStyle));
        holder.iv_icon_1.setSelected(item.equalsIgnoreCase(selectedStyle));
        // Item clicks, ignoring repeats within one second
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe((n trigger) -> onStyleClick(item,position,holder,trigger));


    }

    private void onStyleClick(String item,final int position,ReviewStyleAdapter.ViewHolder holder,n trigger) {
        // The choice is stored before notifyDataSetChanged so the rebind sees it, and before the
        // callback so the listener can read the new value.
        selectedStyle = item;
        notifyDataSetChanged();
        if (c() != null) {
            c().a(position, item, 0, holder);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView
        TextView tv_title;
        @BindView
        ImageView iv_icon;
        @BindView
        ImageView iv_icon_1;
        @BindView
        RelativeLayout rl_1;


        public ViewHolder(View itemView) {
            super(itemView);
            c_2.b(this, itemView);

        }
    }
}
