/*
 * Lists the example entries of a word paraphrase, one row per item from
 * R.layout.adapter_paraphrase_example. Each row shows the paraphrase, the en and zh texts, and a
 * question with its answer. The example and question sections are shown or hidden per item,
 * depending on whether en and question are empty. A throttled tap passes position, item, 0 and the
 * holder to c().a when c() returns a value; the adapter keeps no click state of its own.
 */
package com.qd.gre.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c_2;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.model.WordParaphraseExampleBean;

import e.n;

import java.util.concurrent.TimeUnit;

public class ParaphraseExampleAdapter extends b_2<WordParaphraseExampleBean, ParaphraseExampleAdapter.ViewHolder> {
    public ParaphraseExampleAdapter(Context context) {
        super(context);
    }

    @Override
    public ParaphraseExampleAdapter.ViewHolder h(View view) {
        return new ParaphraseExampleAdapter.ViewHolder(view);
    }

    @Override
    public int g() {
        return R.layout.adapter_paraphrase_example;
    }

    @Override
    public void onBindViewHolder(ParaphraseExampleAdapter.ViewHolder holder, final int position) {
        final WordParaphraseExampleBean item2 = b.get(position);
        holder.tv_title.setText(item2.paraphrase);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the example section; a
        // string of spaces still counts as present.
        if(TextUtils.isEmpty(item2.en)){
            holder.ll_no_example.setVisibility(View.GONE);
        }else {
            holder.ll_no_example.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(item2.question)){
            holder.ll_no_question.setVisibility(View.GONE);
        }else {
            holder.ll_no_question.setVisibility(View.VISIBLE);
        }
        // Texts are set even when their section is hidden, so a recycled row never keeps an
        // earlier item's values.
        holder.tv_title_cn.setText(item2.en);
        holder.tv_title_zn.setText(item2.zh);
        holder.tv_answer.setText(item2.answer);
        holder.tv_question.setText(item2.question);
        // Item clicks, ignoring repeats within one second
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe((n trigger) -> {
            // When c() returns null, the tap is dropped silently.
            if (c() != null) {
                c().a(position, item2, 0, holder);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView
        TextView tv_title;
        @BindView
        TextView tv_title_zn;
        @BindView
        TextView tv_title_cn;
        @BindView
        TextView tv_question;
        @BindView
        TextView tv_answer;
        @BindView
        LinearLayout ll_no_example;
        @BindView
        LinearLayout ll_no_question;

        public ViewHolder(View itemView) {
            super(itemView);
            c_2.b(this, itemView);

        }
    }
}
