/*
 * Shows FeedBackTabBean tabs with one selected by title. A tap stores the tapped title in
 * selectedTitle and rebinds every tab so the highlight follows. It then hands the tap to c() when
 * that returns non-null.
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
import com.qd.gre.model.FeedBackTabBean;

import java.util.concurrent.TimeUnit;

public class FeedBackTabAdapter extends b_2<FeedBackTabBean, FeedBackTabAdapter.ViewHolder> {
    /**
     * Public, so callers can preset the highlighted tab; while it is null, equalsIgnoreCase
     * returns false for every tab and none is selected.
     */
    public String selectedTitle;

    public FeedBackTabAdapter(Context context) {
        super(context);
    }

    @Override
    public int g() {
        return R.layout.adapter_feed_back_tab;
    }

    @Override
    public ViewHolder h(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final FeedBackTabBean vipTabBean = b.get(position);

        holder.tv_title.setText(vipTabBean.title);
        // Matching ignores case, so selectedTitle "bug" highlights a "Bug" tab, and tabs with
        // equal titles are highlighted together.
        holder.tv_title.setSelected(vipTabBean.title.equalsIgnoreCase(selectedTitle));
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    selectedTitle = vipTabBean.title;
                    notifyDataSetChanged();
                    if (c() != null) {
                        c().a(position, vipTabBean, 0, holder);
                    }
                });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            c_2.b(this, itemView);
        }

    }

}
