/*
 * Lists plain strings as tags, each row from R.layout.adapter_search_tag showing the string
 * itself. A tap, throttled to one per second, rebinds every row and then passes position, item, 0
 * and the holder to c().a if c() returns a value.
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

public class SearchTagAdapter extends b_2<String,SearchTagAdapter.ViewHolder> {
    public SearchTagAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder h(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int g() {
        return R.layout.adapter_search_tag;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final String item = b.get(position);
        // A null entry shows as empty text, since TextView treats null text as empty.
        holder.tv_title.setText(item);
        // Item clicks, ignoring repeats within one second
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe((n trigger) -> onSearchTagClick(position,item,holder,trigger));
    }

    /**
     * Position and item are the values captured at bind time; notifyDataSetChanged runs first, so
     * every row is rebound before the listener is called.
     */
    private void onSearchTagClick(final int position, String item, ViewHolder holder, final n trigger) {
        notifyDataSetChanged();
        if (c() != null) {
            c().a(position, item, 0, holder);
        }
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
