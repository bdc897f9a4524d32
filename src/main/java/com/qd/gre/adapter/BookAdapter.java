/*
 * Binds BookBean data into item_book rows. onBindViewHolder loads the cover into iv_icon, sets the
 * title, introduction and word count text, and picks which of two buttons shows from bean.type. It
 * then attaches two click streams, each throttled to one event per second. The add button hides
 * itself before the listener from c() is called; a row tap goes to BookDetailsActivity with the
 * bean id, which needs the context a to be an Activity.
 */
package com.qd.gre.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c_2;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.model.BookBean;
import com.qd.gre.ui.activity.BookDetailsActivity;

import e.n;

import java.util.concurrent.TimeUnit;

/**
 * Rows of BookBean items. A row tap opens its detail, and the add button goes to the item
 * listener.
 */
public class BookAdapter extends b_2<BookBean, BookAdapter.ViewHolder> {

    public BookAdapter(Context context) {
        super(context);
    }

    private void onAddClick(ViewHolder holder, int pos, BookBean bean, n event) {
        // Hiding acts only on this row's view; the next bind sets visibility again from bean.type,
        // so the button comes back unless type has changed.
        holder.tv_btn_2.setVisibility(View.GONE);
        if (c() != null) {
            c().a(pos, bean, 0, holder);
        }
    }

    private void openDetail(BookBean bean, n event) {
        Router.newIntent((Activity) a)
                .to(BookDetailsActivity.class)
                .putInt("id", bean.id)
                .launch();
    }

    @Override
    public int g() {
        return R.layout.item_book;
    }

    @Override
    public ViewHolder h(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BookBean bean = b.get(position);
        ILFactory.getLoader().loadNet(holder.iv_icon, bean.coverPhoto, null);

        holder.tv_title.setText(bean.title);
        holder.tv_plan.setText(bean.introduction);
        // For example, words 300 gives 共计300个词.
        holder.tv_size.setText("共计" + bean.words + "个词");

        // type 1 shows only tv_btn_1, type -1 shows only tv_btn_2, and any other value, such as 0,
        // hides both.
        holder.tv_btn_1.setVisibility(bean.type == 1 ? View.VISIBLE : View.GONE);
        holder.tv_btn_2.setVisibility(bean.type == -1 ? View.VISIBLE : View.GONE);
        RxView.clicks(holder.tv_btn_2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> onAddClick(holder, position, bean, event));

        // Only the first tap in each one-second window opens the detail screen.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> openDetail(bean, event));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_plan)
        TextView tv_plan;
        @BindView(R.id.tv_size)
        TextView tv_size;
        @BindView(R.id.tv_btn_1)
        TextView tv_btn_1;
        @BindView(R.id.tv_btn_2)
        TextView tv_btn_2;

        public ViewHolder(View itemView) {
            super(itemView);
            c_2.b(this, itemView);
        }
    }
}
