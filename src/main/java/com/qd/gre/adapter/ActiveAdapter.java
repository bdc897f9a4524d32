/*
 * Shows ActiveBean items as rows with a cover image and a join button. onBindViewHolder fills each
 * row from b and attaches two click streams, each throttled to one event per second. A row tap
 * opens ActiveDetailActivity with the bean id, and a button tap hands position, bean and holder to
 * the listener from c(). The context a must be an Activity, since openDetail casts it.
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
import com.qd.gre.model.ActiveBean;
import com.qd.gre.ui.activity.ActiveDetailActivity;

import e.n;

import java.util.concurrent.TimeUnit;

public class ActiveAdapter extends b_2<ActiveBean, ActiveAdapter.ViewHolder> {

    public ActiveAdapter(Context context) {
        super(context);
    }

    private void openDetail(ActiveBean bean, n event) {
        Router.newIntent((Activity) a)
                .to(ActiveDetailActivity.class)
                .putInt("id", bean.id)
                .launch();
    }

    /**
     * Does nothing when c() is null; otherwise calls its a with the row position, the bean, 0 and
     * the holder.
     */
    private void dispatchClick(int pos, ActiveBean bean, ViewHolder holder, n event) {
        if (c() != null) {
            c().a(pos, bean, 0, holder);
        }
    }

    @Override
    public int g() {
        return R.layout.item_active;
    }

    @Override
    public ViewHolder h(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ActiveBean bean = b.get(position);
        // The loader gets the cover url, the target view, a corner value of 10 and a null extra.
        ILFactory.getLoader().loadPicWithCorner(bean.coverPhoto, holder.iv_icon, 10, null);

        // Text and selected state both follow isJoin: true gives the first label and the selected
        // look, false the second label and no selection.
        holder.tv_btn.setText(bean.isJoin ? "已参与" : "参与活动");
        holder.tv_btn.setSelected(bean.isJoin);

        // throttleFirst lets the first click through and drops the rest for one second, so a
        // double tap opens one detail screen.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> openDetail(bean, event));

        // position is the value captured when the row was bound.
        RxView.clicks(holder.tv_btn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> dispatchClick(position, bean, holder, event));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_btn)
        TextView tv_btn;

        public ViewHolder(View itemView) {
            super(itemView);
            c_2.b(this, itemView);
        }
    }
}
