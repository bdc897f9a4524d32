/*
 * Shows a list of integer sex codes as selectable rows and marks the row whose code equals
 * selectedSex by showing iv_icon. A tap stores the tapped code in selectedSex and rebinds every
 * row so the mark moves. It then reports the tap through c()'s a with view type 0.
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

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;

import e.n;

import java.util.concurrent.TimeUnit;

public class SexAdapter extends b_2<Integer, SexAdapter.ViewHolder> {

    /**
     * Public, so callers can preset the marked row. With the default value 0, a row holding 0
     * shows the mark before any tap.
     */
    public int selectedSex;

    public SexAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder h(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Integer item = b.get(position);
        // 0 shows "女", 1 shows "男", and any other code, for example 2, shows "未知".
        holder.tv_title.setText(item == 0 ? "女" : item == 1 ? "男" : "未知");
        holder.iv_icon.setVisibility(selectedSex == item ? View.VISIBLE : View.GONE);
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(c -> onItemSelected(item, position, holder, c));
    }

    private void onItemSelected(Integer item, int position, ViewHolder holder, n c) {
        selectedSex = item;
        // Rebinding every row hides the previous mark and shows the new one in a single pass.
        notifyDataSetChanged();
        // The selection changes even when no listener is returned by c().
        if (c() != null) {
            c().a(position, item, 0, holder);
        }
    }

    @Override
    public int g() {
        return R.layout.adapter_sex;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            c_2.b(this, itemView);
        }
    }

}
