/*
 * Lists WordBean names with a divider under each row except the final one, and opens a
 * WordDetailDialog for the tapped word. The row layout is adapter_search_word_item. Unlike
 * WordAdapter, it shows no paraphrase text.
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
import com.qd.gre.model.WordBean;
import com.qd.gre.dialog.WordDetailDialog;

import e.n;

import java.util.concurrent.TimeUnit;

public class WordItemAdapter extends b_2<WordBean, WordItemAdapter.ViewHolder> {

    public WordItemAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder h(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final WordBean item = b.get(position);

        holder.tv_title.setText(item.name);
        // Only the final row hides its divider: with a single item, position 0 gives 1 == 0 + 1
        // and the line is GONE.
        holder.tv_line.setVisibility(b.size() == position + 1 ? View.GONE : View.VISIBLE);

        // Taps within one second of the last handled tap are dropped, so one quick double tap
        // shows a single dialog.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe((n s) -> {
            new WordDetailDialog(a, item).show();
        });
    }

    @Override
    public int g() {
        return R.layout.adapter_search_word_item;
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
