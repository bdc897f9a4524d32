/*
 * Lists the paraphrases of a word, one TextView per row from R.layout.adapter_paraphrase. The text
 * size comes from a stored word setting that is read again on every bind. A throttled tap passes
 * position, item, 0 and the holder to c().a when c() returns a value.
 */
package com.qd.gre.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c_2;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.model.WordParaphraseBean;

import e.n;

import java.util.concurrent.TimeUnit;

public class ParaphraseStudyAdapter extends b_2<WordParaphraseBean, ParaphraseStudyAdapter.ViewHolder> {

    public ParaphraseStudyAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder h(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int g() {
        return R.layout.adapter_paraphrase;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final WordParaphraseBean item2 = b.get(position);
        // Text size chosen in the word settings
        String word_setting_1 = cn.droidlover.xdroidmvp.c.a_2.c(a).f("word_setting_1","标准");
        holder.tv_title.setText(item2.paraphrase);
        // The three labels map to 14, 10 and 18 sp, and matching ignores case; a value that
        // matches none of them leaves whatever size the recycled TextView already had.
        if(word_setting_1.equalsIgnoreCase("标准")){
            holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        if(word_setting_1.equalsIgnoreCase("小")){
            holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }
        if(word_setting_1.equalsIgnoreCase("大")){
            holder.tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        // Item clicks, ignoring repeats within one second
        RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe((n trigger) -> {
            if (c() != null) {
                c().a(position, item2, 0, holder);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView
        public TextView tv_title;

        public ViewHolder(View itemView) {
            super(itemView);
            c_2.b(this, itemView);

        }
    }
}
