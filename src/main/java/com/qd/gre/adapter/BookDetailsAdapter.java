/*
 * Shows BookDetailsBean groups as rows, each with a title, an arrow icon and a nested list of
 * WordBean items. Each bind builds a fresh WordItemAdapter and LinearLayoutManager and feeds them
 * the group's words after filterWords. A row click flips the group's isOpen and rebinds every row.
 * filterMode is shared by all rows and is read at bind time.
 */
package com.qd.gre.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c_2;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.model.BookDetailsBean;
import com.qd.gre.model.WordBean;

import e.n;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BookDetailsAdapter extends b_2<BookDetailsBean, BookDetailsAdapter.ViewHolder> {

    /**
     * 0 keeps every word, 1 keeps only words not memorized and 2 keeps only memorized ones; a
     * change shows once rows are bound again.
     */
    public int filterMode = 0;

    public BookDetailsAdapter(Context context) {
        super(context);
    }

    private void toggleOpen(BookDetailsBean bean, n event) {
        bean.isOpen = !bean.isOpen;
        // Rebinds all rows, not just the tapped one, so each row rebuilds its nested adapter.
        notifyDataSetChanged();
    }

    public List<WordBean> filterWords(List<WordBean> list) {
        if (filterMode == 0) {
            // Mode 0 returns the given list itself; modes 1 and 2 build a new list, and any other
            // mode returns an empty one. Three words with one memorized give two in mode 1 and one
            // in mode 2.
            return list;
        }

        List<WordBean> result = new ArrayList<>();
        if (filterMode == 1) {
            for (WordBean item : list) {
                if (!item.isMemorize) {
                    result.add(item);
                }
            }
        }

        if (filterMode == 2) {
            for (WordBean item : list) {
                if (item.isMemorize) {
                    result.add(item);
                }
            }
        }
        return result;
    }

    @Override
    public int g() {
        return R.layout.item_book_details;
    }

    @Override
    public ViewHolder h(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BookDetailsBean bean = b.get(position);
        // listName 3 and unitName 2 give "List 3 Unit2", with no space before the unit.
        holder.tv_title.setText("List " + bean.listName + " Unit" + bean.unitName);

        cn.droidlover.xdroidmvp.b.a_2<WordBean, WordItemAdapter.ViewHolder> adapter = new WordItemAdapter(a);
        holder.recycler.setLayoutManager(new LinearLayoutManager(a));
        holder.recycler.setAdapter(adapter);

        adapter.d(filterWords(bean.list));
        // isOpen true hides the nested list and shows book_down; false shows it with book_up.
        holder.recycler.setVisibility(bean.isOpen ? View.GONE : View.VISIBLE);
        holder.iv_icon.setImageResource(bean.isOpen ? R.mipmap.book_down : R.mipmap.book_up);

        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> toggleOpen(bean, event));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.recycler)
        RecyclerView recycler;

        public ViewHolder(View itemView) {
            super(itemView);
            c_2.b(this, itemView);
        }
    }
}
