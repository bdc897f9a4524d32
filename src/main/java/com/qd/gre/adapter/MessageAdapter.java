/*
 * Shows message items in a RecyclerView. Each row is built from R.layout.adapter_message and gets
 * a title, an introduction, an unread marker and a formatted creation time. A throttled tap opens
 * the message's detail screen through Router, passing the message id. Rows come from h, which
 * wraps the view in a ViewHolder.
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
import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.model.MessageBean;
import com.qd.gre.ui.activity.MessageDetailActivity;

import e.n;

import java.util.concurrent.TimeUnit;

public class MessageAdapter extends b_2<MessageBean, MessageAdapter.ViewHolder> {

    public MessageAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder h(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int g() {
        return R.layout.adapter_message;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MessageBean item = b.get(position);
        holder.tv_title.setText(item.title);
        holder.tv_content.setText(item.introduction);
        // The unread marker shows only when isRead is exactly 0; any other value hides it.
        holder.tv_tips.setVisibility(item.isRead == 0 ? View.VISIBLE : View.GONE);
        // If createTime is an int, the 1000L operand widens the product to long, so 1,700,000,000
        // becomes 1,700,000,000,000 rather than overflowing int arithmetic.
        holder.tv_time.setText(cn.droidlover.xdroidmvp.f.a_2.f(item.createTime * 1000L));
        // Item clicks, ignoring repeats within one second
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe((n o) -> openMessageDetail(item, o));
    }

    // Opens the detail screen for the given message
    private void openMessageDetail(final MessageBean item, n o) {
        // The cast needs a to refer to an Activity, or it throws ClassCastException; the detail
        // screen receives the message id under the key "id".
        Router.newIntent((Activity) a).to(MessageDetailActivity.class).putInt("id", item.id).launch();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView
        ImageView iv_icon;
        @BindView
        TextView tv_time;
        @BindView
        TextView tv_tips;
        @BindView
        TextView tv_title;
        @BindView
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            c_2.b(this, itemView);
        }
    }
}
