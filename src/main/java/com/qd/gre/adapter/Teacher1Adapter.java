/*
 * Shows teacher entries as rows with the name, the tags, the abstract text and a head image with
 * rounded corners. Each row tap, throttled to one per second, is reported through c()'s a with the
 * position, the entry, view type 0 and the holder.
 */
package com.qd.gre.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c_2;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.model.CourseBean;

import e.n;

import java.util.concurrent.TimeUnit;

/**
 * 教师
 */
public class Teacher1Adapter extends b_2<CourseBean.TeachersBean, Teacher1Adapter.ViewHolder> {

    public Teacher1Adapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder h(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CourseBean.TeachersBean item = b.get(position);
        holder.tv_title.setText(item.name);
        // The text is set before the visibility check, so a row that is later rebound with tags
        // shows them at once.
        holder.tv_tag.setText(item.tags);
        // A null or empty tags value hides the tag view, so a row without tags leaves no empty
        // badge.
        holder.tv_tag.setVisibility(TextUtils.isEmpty(item.tags) ? View.GONE : View.VISIBLE);
        holder.tv_content.setText(item.abstractX);
        // item.head is the image source and 10 is the corner argument passed to the loader.
        ILFactory.getLoader().loadPicWithCorner(item.head, holder.iv_icon, 10, null);

        // The throttle lets through only the first tap in each second; the position and entry are
        // captured at bind time.
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(c -> onItemClick(position, item, holder, c));
    }

    private void onItemClick(int position, CourseBean.TeachersBean item, ViewHolder holder, n c) {
        // When c() returns null, the tap is dropped without any effect.
        if (c() != null)
            c().a(position, item, 0, holder);
    }

    @Override
    public int g() {
        // The row layout used for this adapter's items.
        return R.layout.adapter_teacher1;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_tag)
        TextView tv_tag;
        @BindView(R.id.tv_content)
        TextView tv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            c_2.b(this, itemView);
        }
    }

}
