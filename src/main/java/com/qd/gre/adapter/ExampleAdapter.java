/*
 * Lists WordExampleBean rows, writing each bean's en and zh text into two TextViews. Row taps go
 * to c() when it returns non-null, along with the position, the bean, tag 0 and the holder.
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
import com.qd.gre.model.WordExampleBean;

import java.util.concurrent.TimeUnit;

public class ExampleAdapter extends b_2<WordExampleBean, ExampleAdapter.ViewHolder> {

    private String word;

    public ExampleAdapter(Context context,String word) {
        super(context);
        this.word = word;
    }

    @Override
    public int g() {
        return R.layout.adapter_example;
    }

    @Override
    public ViewHolder h(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final WordExampleBean wordExampleBean = b.get(position);
        holder.tv_title.setText(wordExampleBean.en);
        holder.tv_title_zn.setText(wordExampleBean.zh);

        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    // throttleFirst drops further taps within one second of a passed one; c() is
                    // read at tap time, not at bind time, so a value it returns later is still
                    // used.
                    if (c() != null) {
                        c().a(position, wordExampleBean, 0, holder);
                    }
                });

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_title_zn)
        TextView tv_title_zn;

        public ViewHolder(View itemView) {
            super(itemView);
            c_2.b(this, itemView);
        }
    }

}
