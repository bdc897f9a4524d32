/*
 * Shows tab labels as text rows and marks the row matching selectedText (ignoring case) as
 * selected and bold. A tap stores the tapped text and rebinds all rows so the mark moves. It then
 * reports through c()'s a with view type 0. The constructor can replace the row layout.
 */
package com.qd.gre.adapter;

import android.content.Context;
import android.graphics.Typeface;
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

public class TabPopAdapter extends b_2<String, TabPopAdapter.ViewHolder> {

    /**
     * Starts as "全部", so a label equal to it (ignoring case) is shown as selected before any tap.
     */
    private String selectedText = "全部";
    /**
     * 0 means the default layout is used. A replacement layout must still contain a TextView with
     * id tv_title for the holder's binding.
     */
    private int layoutRes = 0;

    public TabPopAdapter(Context context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
    }

    @Override
    public int g() {
        // For example, passing 0 gives adapter_tab_pop, and any other value is returned unchanged.
        return layoutRes == 0 ? R.layout.adapter_tab_pop : layoutRes;
    }

    @Override
    public ViewHolder h(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String item = b.get(position);
        holder.tv_title.setText(item);
        // The selected state and the bold typeface come from the same case-insensitive match, so
        // they always agree.
        holder.tv_title.setSelected(selectedText.equalsIgnoreCase(item));
        holder.tv_title.setTypeface(Typeface.defaultFromStyle(selectedText.equalsIgnoreCase(item) ? Typeface.BOLD : Typeface.NORMAL));
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(c -> onTabSelected(item, position, holder, c));
    }

    private void onTabSelected(String item, int position, ViewHolder holder, n c) {
        selectedText = item;
        // Rebinding all rows moves the bold and selected state to the tapped tab before the
        // listener is called.
        notifyDataSetChanged();

        if (c() != null) {
            c().a(position, item, 0, holder);
        }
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
