/*
 * Shows BookSizeBean rows of a title and a bracketed size, and marks the chosen one. Tapping a row
 * stores its title in selectedTitle and rebinds all rows so the selected state follows it. It then
 * calls the listener from c().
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
import com.qd.gre.model.BookSizeBean;

import e.n;

import java.util.concurrent.TimeUnit;

public class BookSizeAdapter extends b_2<BookSizeBean, BookSizeAdapter.ViewHolder> {

    /**
     * Matched against bean titles ignoring case; null matches no row, and rows whose titles are
     * equal ignoring case are all selected together.
     */
    public String selectedTitle;

    public BookSizeAdapter(Context context) {
        super(context);
    }

    private void onSizeSelected(BookSizeBean bean, int pos, ViewHolder holder, n event) {
        selectedTitle = bean.title;
        // The title is stored before the rebind so the new selection is drawn in the same pass.
        notifyDataSetChanged();
        if (c() != null) {
            c().a(pos, bean, 0, holder);
        }
    }

    @Override
    public int g() {
        return R.layout.item_book_size;
    }

    @Override
    public ViewHolder h(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BookSizeBean bean = b.get(position);
        holder.tv_title.setText(bean.title);
        // For example, size 12 shows "(12)".
        holder.tv_size.setText("(" + bean.size + ")");

        // bean.title must be non-null because equalsIgnoreCase is called on it; both views always
        // take the same selected state.
        if (bean.title.equalsIgnoreCase(selectedTitle)) {
            holder.tv_title.setSelected(true);
            holder.tv_size.setSelected(true);
        } else {
            holder.tv_title.setSelected(false);
            holder.tv_size.setSelected(false);
        }

        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> onSizeSelected(bean, position, holder, event));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_size)
        TextView tv_size;

        public ViewHolder(View itemView) {
            super(itemView);
            c_2.b(this, itemView);
        }
    }
}
