/*
 * Renders calendar day cells from CalenderBean and keeps one day selected. Binding picks the cell
 * background from the day's type and isSelected flag and remembers the selected bean. A tap moves
 * the selection to the tapped day and rebinds all cells. It then forwards the tap to c() when that
 * returns non-null.
 */
package com.qd.gre.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c_2;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.model.CalenderBean;

import java.util.concurrent.TimeUnit;

public class CalendarAdapter extends b_2<CalenderBean, CalendarAdapter.ViewHolder> {
    /**
     * Last selected bean seen while binding; the click handler unselects it before selecting the
     * tapped day.
     */
    private CalenderBean selectedBean;

    public CalendarAdapter(Context context) {
        super(context);
    }

    @Override
    public int g() {
        return R.layout.adapter_calendar;
    }

    @Override
    public ViewHolder h(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final CalenderBean calenderBean = b.get(position);

        holder.tv_title.setText(calenderBean.day + "");
        // Only type 1 days get the selected text state, and they also skip the isSelected check
        // below, so they always use bg_calendar_other.
        holder.tv_title.setSelected(calenderBean.type==1);

        if (calenderBean.type==1){
            holder.rl_item.setBackground(b(R.drawable.bg_calendar_other));
        }else {
            if(calenderBean.isSelected){
                selectedBean = calenderBean;
                holder.rl_item.setBackground(b(R.drawable.bg_calendar_selected));
            }else {
                holder.rl_item.setBackground(b(R.drawable.bg_calendar_normal));
            }
        }

        holder.iv_tip.setVisibility(calenderBean.type==3?View.VISIBLE:View.GONE);

        // Days of type 1 cannot be selected
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    if (calenderBean.type!=1){
                        // Flags change before notifyDataSetChanged so the rebind draws the new
                        // state: with day 5 selected, tapping day 9 clears 5 and sets 9, and the
                        // rebind then stores day 9 in selectedBean.
                        selectedBean.isSelected = false;
                        calenderBean.isSelected = true;
                        notifyDataSetChanged();
                        if (c() != null) {
                            c().a(position, calenderBean, 0, holder);
                        }
                    }
                });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_tip)
        ImageView iv_tip;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;


        public ViewHolder(View itemView) {
            super(itemView);
            c_2.b(this, itemView);
        }
    }

}
