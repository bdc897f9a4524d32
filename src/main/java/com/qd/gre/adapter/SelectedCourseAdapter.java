/*
 * Shows each course page entry as a card with a title, an icon loaded from the network, a price
 * and a nested list of label strings. The price and labels come from a CourseMoreFieldBean, built
 * from the entry's moreFieldsValue on every bind. Taps on a label, on tv_btn_2 or on the whole
 * card first go through UserSession's login check. They open a screen through Router only when
 * that check returns true and the entry's pageUrl equals 6. With any other pageUrl, a tap does
 * nothing.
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

import c.d.b.e_2;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c_2;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.manager.UserSession;
import com.qd.gre.model.CourseMoreFieldBean;
import com.qd.gre.model.PageInfoBean;
import com.qd.gre.ui.activity.SignUp1Activity;
import com.qd.gre.ui.activity.WebView2Activity;

import java.util.concurrent.TimeUnit;

public class SelectedCourseAdapter extends b_2<PageInfoBean, SelectedCourseAdapter.ViewHolder> {

    public SelectedCourseAdapter(Context context) {
        super(context);
    }

    /**
     * Wraps the given item view in a new ViewHolder, whose constructor binds its fields.
     */
    @Override
    public ViewHolder h(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is captured by the click handlers below, so each handler acts on the entry
        // bound at this moment.
        PageInfoBean item = b.get(position);
        holder.tv_title.setText(item.title);
        ILFactory.getLoader().loadNet(holder.iv_icon, item.imageUrl, null);
        // A new e_2 instance is created on every bind; fieldBean supplies the labels and the price
        // used below.
        CourseMoreFieldBean fieldBean = new e_2().i(item.moreFieldsValue, CourseMoreFieldBean.class);

        // A new layout manager and a new child adapter are built on every bind, so a recycled card
        // gets a new nested list rather than the one it had before.
        holder.rv_1.setLayoutManager(new LinearLayoutManager(a));
        SelectedCourseChildAdapter mAdapter = new SelectedCourseChildAdapter(a);
        mAdapter.f(new cn.droidlover.xrecyclerview.b_2<String, SelectedCourseChildAdapter.ViewHolder>() {

            @Override
            public void a(int position, String entity, int viewType, SelectedCourseChildAdapter.ViewHolder holder) {
                super.a(position, entity, viewType, holder);
                // The holder's view context is cast to Activity. When requireLogin returns false,
                // nothing is launched.
                if (UserSession.getInstance().requireLogin((Activity) holder.itemView.getContext())) {
                    // For example, an entry with pageUrl 6 and jumpUrl "42" opens WebView2Activity
                    // with the extras id="42" and title=item.title.
                    if (item.pageUrl == 6) {
                        Router.newIntent((Activity) holder.itemView.getContext()).to(WebView2Activity.class).putString("id", item.jumpUrl).putString("title", item.title).launch();
                    }
                }
            }
        });
        holder.rv_1.setAdapter(mAdapter);

        // The labels are handed to the child adapter after it has been attached to rv_1.
        mAdapter.d(fieldBean.labels);
        // The price is prefixed with a yuan sign and a space; for example, a price of 199 shows as
        // "￥ 199".
        holder.tv_size.setText("￥ " + fieldBean.price);

        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap launches one screen.
        RxView.clicks(holder.tv_btn_2).throttleFirst(1, TimeUnit.SECONDS).subscribe(c -> {
            if (UserSession.getInstance().requireLogin((Activity) holder.itemView.getContext())) {
                if (item.pageUrl == 6) {
                    // Unlike the label and card taps, the sign-up screen receives no id or title
                    // extras.
                    Router.newIntent((Activity) holder.itemView.getContext()).to(SignUp1Activity.class).launch();
                }
            }
        });
        // A tap on the whole card does the same thing as a label tap: it opens the web page for
        // this entry.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(c -> {
            if (UserSession.getInstance().requireLogin((Activity) holder.itemView.getContext())) {
                if (item.pageUrl == 6) {
                    Router.newIntent((Activity) holder.itemView.getContext()).to(WebView2Activity.class).putString("id", item.jumpUrl).putString("title", item.title).launch();
                }
            }
        });
    }

    @Override
    public int g() {
        // The row layout used for this adapter's items.
        return R.layout.adapter_selected_course;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_btn_2)
        TextView tv_btn_2;
        @BindView(R.id.tv_size)
        TextView tv_size;
        @BindView(R.id.rv_1)
        RecyclerView rv_1;

        public ViewHolder(View itemView) {
            super(itemView);
            c_2.b(this, itemView);
        }
    }

}
