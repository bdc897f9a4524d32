/*
 * Shows style names as a single-choice list, where the row whose text matches selectedStyle,
 * ignoring case, is drawn selected. A click stores that item as selectedStyle and rebinds all rows
 * so the earlier choice is cleared. After that, when c() is non-null, a is called on it with the
 * position, the item, 0 and the holder.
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

public class WordSettingStyleAdapter extends b_2<String, WordSettingStyleAdapter.ViewHolder> {
    @Override
    public int g() {
        return R.layout.item_setting_word_style;
    }

    @Override
    public WordSettingStyleAdapter.ViewHolder h(View view) {
        return new WordSettingStyleAdapter.ViewHolder(view);
    }

    /**
     * Null until a click or the caller sets it. While it is null, no row is selected, because
     * equalsIgnoreCase(null) returns false.
     */
    public String selectedStyle;

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        String item = b.get(i);
        holder.tv_title.setText(item);

        // Duplicate names that differ only in case would all show as selected together.
        holder.tv_title.setSelected(item.equalsIgnoreCase(selectedStyle));
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> onStyleClick(item, i, holder, aVoid));
    }


    /**
     * The position i is the one captured at bind time, and it is passed on unchanged to the
     * callback.
     */
    private void onStyleClick(String item, int i, WordSettingStyleAdapter.ViewHolder holder, n voidNext) {
        selectedStyle = item;
        notifyDataSetChanged();
        if (c() != null) {
            c().a(i, item, 0, holder);
        }
    }

    public WordSettingStyleAdapter(Context context) {
        super(context);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView
        TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            c_2.b(this, itemView);
        }
    }
}
