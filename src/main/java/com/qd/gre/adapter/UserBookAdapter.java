/*
 * Renders a user's books as rows showing the cover, title, pass count, study plan and unit
 * progress, and routes taps on them. onBindViewHolder reads a UserBookBean, loads the cover
 * through the image loader and works out the remaining days from the plan. It shows either buttons
 * 1 and 2 or buttons 3 and 4, depending on isCurrStudy. A tap on the row opens BookDetailsActivity
 * with the book id. Taps on buttons 2, 3 and 4 call c().a with codes 2, 3 and 4 when c() is
 * non-null, and button 1 gets no click handler here.
 */
package com.qd.gre.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c_2;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.model.UserBookBean;
import com.qd.gre.ui.activity.BookDetailsActivity;

import e.n;

import java.util.concurrent.TimeUnit;

public class UserBookAdapter extends b_2<UserBookBean, UserBookAdapter.ViewHolder> {

    public UserBookAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder h(View v) {
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final UserBookBean item = b.get(position);
        ILFactory.getLoader().loadNet(holder.iv_icon, item.book.coverPhoto, null);
        holder.tv_title.setText(item.book.title);
        // Shows the study pass count, for example studyTimes 2 gives 第2遍.
        holder.tv_time.setText("第" + item.studyTimes + "遍");

        if (item.isSpecifyPlan == 1) {
            // Integer division truncates: with 30 units, 10 studied and planUnit 3, (30 - 10) / 3
            // gives 6 days and drops the remaining 2 units. A planUnit of 0 here throws
            // ArithmeticException.
            int day = (item.book.units - item.studyUnits) / item.planUnit;
            holder.tv_plan.setText("当前计划：每日" + item.planUnit + "个单元" + "，剩余" + day + "天");
        } else {
            holder.tv_plan.setText("当前计划：还未制定");
        }

        holder.tv_progress.setText("Unit " + item.studyUnits + "/" + "Unit " + item.book.units);
        // Max is set before progress so that studyUnits is clamped against this book's unit count
        // rather than the one left from a previous binding.
        holder.progress.setMax(item.book.units);
        holder.progress.setProgress(item.studyUnits);

        // An isCurrStudy of 1 shows buttons 1 and 2 and hides 3 and 4, and any other value does
        // the reverse, so each row shows exactly two buttons.
        holder.tv_btn_1.setVisibility(item.isCurrStudy == 1 ? View.VISIBLE : View.GONE);
        holder.tv_btn_2.setVisibility(item.isCurrStudy == 1 ? View.VISIBLE : View.GONE);
        holder.tv_btn_3.setVisibility(item.isCurrStudy == 1 ? View.GONE : View.VISIBLE);
        holder.tv_btn_4.setVisibility(item.isCurrStudy == 1 ? View.GONE : View.VISIBLE);

        // Each click stream acts only on the first tap in a one-second window, which stops double
        // launches. The cast of a to Activity throws ClassCastException unless a is an Activity.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe((n s) -> {
            Router.newIntent((Activity) a).to(BookDetailsActivity.class).putInt("id", item.bookId).launch();
        });
        // position and item are captured when the row is bound, so the listener receives the
        // values from this row's most recent bind.
        RxView.clicks(holder.tv_btn_2).throttleFirst(1, TimeUnit.SECONDS).subscribe((n s) -> {
            if (c() != null) {
                c().a(position, item, 2, holder);
            }
        });
        RxView.clicks(holder.tv_btn_3).throttleFirst(1, TimeUnit.SECONDS).subscribe((n s) -> {
            if (c() != null) {
                c().a(position, item, 3, holder);
            }
        });
        RxView.clicks(holder.tv_btn_4).throttleFirst(1, TimeUnit.SECONDS).subscribe((n s) -> {
            if (c() != null) {
                c().a(position, item, 4, holder);
            }
        });
    }

    @Override
    public int g() {
        return R.layout.adapter_my_book;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_plan)
        TextView tv_plan;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_progress)
        TextView tv_progress;
        @BindView(R.id.tv_btn_1)
        TextView tv_btn_1;
        @BindView(R.id.tv_btn_2)
        TextView tv_btn_2;
        @BindView(R.id.tv_btn_3)
        TextView tv_btn_3;
        @BindView(R.id.tv_btn_4)
        TextView tv_btn_4;
        @BindView(R.id.progress)
        ProgressBar progress;

        public ViewHolder(View view) {
            super(view);
            c_2.b(this, view);
        }
    }
}
