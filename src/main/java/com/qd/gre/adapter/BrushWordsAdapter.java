/*
 * Shows one expandable row per BookDetailsBean, each holding a nested word list. Binding sets the
 * title, builds a WordItemAdapter for the row's words, and shows or hides that list and its arrow
 * icon from the bean's isOpen flag. A row tap flips isOpen and rebinds every row. The button opens
 * BrushWordsActivity for the unit and closes the current screen.
 */
package com.qd.gre.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c_2;
import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.model.BookDetailsBean;
import com.qd.gre.model.WordBean;
import com.qd.gre.ui.activity.BrushWordsActivity;

import java.util.concurrent.TimeUnit;

public class BrushWordsAdapter extends b_2<BookDetailsBean, BrushWordsAdapter.ViewHolder> {
    public BrushWordsAdapter(Context context) {
        super(context);
    }

    @Override
    public int g() {
        return R.layout.adapter_brush_words;
    }

    @Override
    public ViewHolder h(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final BookDetailsBean bookDetailsBean = b.get(position);

        // No space follows "Unit", so listName "3" and unitName "5" yield "List 3 Unit5".
        holder.tv_title.setText("List " + bookDetailsBean.listName + " " + "Unit" + bookDetailsBean.unitName);

        // A fresh adapter and layout manager are created on every bind, so a recycled holder never
        // keeps the previous bean's words; the bean's list is handed over through d.
        cn.droidlover.xdroidmvp.b.a_2<WordBean, WordItemAdapter.ViewHolder> adapter = new WordItemAdapter(a);
        holder.recycler.setLayoutManager(new LinearLayoutManager(a));
        holder.recycler.setAdapter(adapter);
        adapter.d(bookDetailsBean.list);

        holder.recycler.setVisibility(bookDetailsBean.isOpen?View.VISIBLE:View.GONE);
        holder.iv_icon.setImageResource(bookDetailsBean.isOpen?R.mipmap.icon_brush_words_up:R.mipmap.icon_brush_words_down);

        // Tapping the item expands or collapses its word list
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    // throttleFirst passes only the first tap in each one-second window, so taps
                    // at 0 ms and 600 ms flip isOpen once; the flag lives on the bean, so it
                    // survives view recycling.
                    bookDetailsBean.isOpen = !bookDetailsBean.isOpen;
                    notifyDataSetChanged();
                });

        RxView.clicks(holder.tv_btn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    // a must be an Activity here, or the casts throw ClassCastException; the unit
                    // id travels under the "brush_unit" key, and the current activity finishes
                    // right after the launch.
                    Router.newIntent((Activity) a)
                            .to(BrushWordsActivity.class)
                            .putInt("brush_unit",bookDetailsBean.unitId)
                            .launch();
                    ((Activity) a).finish();
                });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recycler)
        RecyclerView recycler;
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_btn)
        TextView tv_btn;

        public ViewHolder(View itemView) {
            super(itemView);
            c_2.b(this, itemView);
        }
    }
}
