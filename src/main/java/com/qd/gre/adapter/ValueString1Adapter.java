/*
 * Shows a single-choice list of strings. The row whose text matches selectedValue, ignoring case,
 * is marked selected and shows its tv_line. Tapping a row stores that row's string and redraws
 * every row, so only the new choice looks selected. It then passes position, item and code 0 to
 * c().a when c() is non-null.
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

public class ValueString1Adapter extends b_2<String, ValueString1Adapter.ViewHolder> {

    /**
     * Public, so a caller can preset the choice before the list binds; null matches no row because
     * equalsIgnoreCase returns false for a null argument.
     */
    public String selectedValue;

    public ValueString1Adapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder h(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final String item = b.get(position);

        holder.tv_title.setText(item);
        // The case-insensitive match means "abc" and "ABC" both count as selected when
        // selectedValue is "Abc".
        if (item.equalsIgnoreCase(selectedValue)) {
            holder.tv_title.setSelected(true);
            holder.tv_line.setVisibility(View.VISIBLE);
        } else {
            holder.tv_title.setSelected(false);
            holder.tv_line.setVisibility(View.GONE);
        }

        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe((n s) -> {
            // The selection is updated before the redraw: with "a" selected, tapping "B" sets
            // selectedValue to "B", and the next bind of "a" turns its line off.
            selectedValue = item;
            notifyDataSetChanged();
            if (c() != null) {
                c().a(position, item, 0, holder);
            }
        });
    }

    @Override
    public int g() {
        return R.layout.adapter_value_string_1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_line)
        TextView tv_line;

        public ViewHolder(View view) {
            super(view);
            c_2.b(this, view);
        }
    }
}
