/*
 * Lists question and answer pairs, one row per QuestionsBean from R.layout.adapter_question, and
 * sets both texts on every bind. A tap, thinned to at most one per second, passes position, item,
 * 0 and the holder to c().a if c() returns a value.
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
import com.qd.gre.model.QuestionsBean;

import e.n;

import java.util.concurrent.TimeUnit;

public class QuestionAdapter extends b_2<QuestionsBean, QuestionAdapter.ViewHolder> {
    public QuestionAdapter(Context context) {
        super(context);
    }

    @Override
    public QuestionAdapter.ViewHolder h(View view) {
        return new QuestionAdapter.ViewHolder(view);
    }

    @Override
    public int g() {
        return R.layout.adapter_question;
    }

    @Override
    public void onBindViewHolder(QuestionAdapter.ViewHolder holder, final int position) {
        final QuestionsBean item = b.get(position);
        holder.tv_answer.setText(item.answer);
        holder.tv_question.setText(item.question);
        // Item clicks, ignoring repeats within one second
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe((n trigger) -> {
            if (c() != null) {
                c().a(position, item, 0, holder);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView
        TextView tv_question;
        @BindView
        TextView tv_answer;

        public ViewHolder(View itemView) {
            super(itemView);
            c_2.b(this, itemView);

        }
    }
}
