/*
 * Lists PageInfoBean items as tags, each row from R.layout.adapter_search_tag showing the item's
 * title. A tap, throttled to one per second, rebinds all rows and then passes position, item, 0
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
import com.qd.gre.model.PageInfoBean;

import e.n;

import java.util.concurrent.TimeUnit;

public class SearchTag1Adapter extends b_2<PageInfoBean, SearchTag1Adapter.ViewHolder> {
    public SearchTag1Adapter(Context context) {
        super(context);
    }

    @Override
    public SearchTag1Adapter.ViewHolder h(View view) {
        return new SearchTag1Adapter.ViewHolder(view);
    }

    @Override
    public int g() {
        return R.layout.adapter_search_tag;
    }

    @Override
    public void onBindViewHolder(SearchTag1Adapter.ViewHolder holder, final int position) {
        final PageInfoBean item = b.get(position);
        // Uses the same row layout as SearchTagAdapter, which shows plain strings rather than a
        // bean's title.
        holder.tv_title.setText(item.title);
        // Item clicks, ignoring repeats within one second
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe((n trigger) -> onPageTagClick(position,item,holder,trigger));
    }

    private void onPageTagClick(final int position,PageInfoBean item,SearchTag1Adapter.ViewHolder holder,final n trigger) {
        // All rows are rebound before the callback runs; no state of this adapter changes here.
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
