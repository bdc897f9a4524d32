/*
 * Lists CourseBean live sessions; each row shows a category tag, a time span, a nested teacher
 * list, a count and a status-driven action button. Taps on the row, on a teacher, or on the button
 * of a course whose status is not 1 pass UserSession.requireLogin and then open
 * LiveDetailsActivity with the course id. For status 1 the button calls reserveLive instead. Its
 * success calls refreshWatchRecords, which reloads SubscribeManager's list and rebinds every row,
 * so the button text flips between reserve and cancel.
 */
package com.qd.gre.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import c.d.b.e_2;

import cn.droidlover.xdroidmvp.b.b_2;
import cn.droidlover.xdroidmvp.f.c_2;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xdroidmvp.router.Router;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.manager.LoadingTransformer;
import com.qd.gre.manager.SubscribeManager;
import com.qd.gre.manager.ToastUtil;
import com.qd.gre.manager.UserSession;
import com.qd.gre.model.CourseBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.WatchRecordBean;
import com.qd.gre.network.ApiClient;
import com.qd.gre.ui.activity.LiveDetailsActivity;

import f.d0;
import f.x;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CourseAdapter extends b_2<CourseBean, CourseAdapter.ViewHolder> {

    /**
     * Defaults to 0 with the one-argument constructor; only the value 1 changes the time line,
     * dropping the day label.
     */
    int displayMode;

    public CourseAdapter(Context context) {
        super(context);
    }

    public CourseAdapter(Context context,int displayMode) {
        super(context);
        this.displayMode = displayMode;
    }

    @Override
    public int g() {
        return R.layout.adapter_course;
    }

    @Override
    public ViewHolder h(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final CourseBean courseBean = b.get(position);

        holder.tv_title.setText(courseBean.name);
        holder.tv_cate.setText(courseBean.categoryName);

        // The default background is set first and later matches overwrite it, so a name containing
        // both "阅读" and "数学" ends with bg_cate_math; an empty or null name hides the tag.
        if (!TextUtils.isEmpty(courseBean.categoryName)){
            holder.tv_cate.setVisibility(View.VISIBLE);
            holder.tv_cate.setBackground(b(R.drawable.bg_cate_default));
            if ((courseBean.categoryName).contains("阅读")){
                holder.tv_cate.setBackground(b(R.drawable.bg_cate_read));
            }
            if ((courseBean.categoryName).contains("写作")){
                holder.tv_cate.setBackground(b(R.drawable.bg_cate_write));
            }
            if ((courseBean.categoryName).contains("数学")){
                holder.tv_cate.setBackground(b(R.drawable.bg_cate_math));
            }
        } else {
            holder.tv_cate.setVisibility(View.GONE);
        }

        // The L literal makes this long arithmetic, so 1700000000 becomes 1700000000000 instead of
        // wrapping as an int product would; the result is on the same scale as
        // System.currentTimeMillis, which goes through the same call in the check below.
        String time = cn.droidlover.xdroidmvp.f.a_2.c(courseBean.liveTime * 1000L);
        // When the two a_2.d results are equal, the label becomes "今天" instead of the a_2.c text.
        if (cn.droidlover.xdroidmvp.f.a_2.d(courseBean.liveTime * 1000L).equals(cn.droidlover.xdroidmvp.f.a_2.d(System.currentTimeMillis()))){
            time = "今天";
        }

        // Mode 1 shows only the two a_2.b values joined by "-"; any other mode puts the day label
        // and a space in front.
        if (displayMode == 1){
            holder.tv_data_time.setText(cn.droidlover.xdroidmvp.f.a_2.b(courseBean.liveTime * 1000L) + "-" + cn.droidlover.xdroidmvp.f.a_2.b(courseBean.endTime * 1000L));
        }else {
            holder.tv_data_time.setText(time + " " + cn.droidlover.xdroidmvp.f.a_2.b(courseBean.liveTime * 1000L) + "-" + cn.droidlover.xdroidmvp.f.a_2.b(courseBean.endTime * 1000L));
        }

        // The teacher list is rebuilt on every bind with a new TeacherAdapter and layout manager,
        // and receives courseBean.teachers through d.
        cn.droidlover.xdroidmvp.b.a_2<CourseBean.TeachersBean, TeacherAdapter.ViewHolder> adapter = new TeacherAdapter(a);
        holder.rv_1.setLayoutManager(new LinearLayoutManager(a));
        holder.rv_1.setAdapter(adapter);
        adapter.d(courseBean.teachers);
        // A teacher tap, like a row tap, stops when requireLogin returns false; otherwise it opens
        // the course's details, not a teacher page, passing the id as a string.
        adapter.f(new cn.droidlover.xrecyclerview.b_2<CourseBean.TeachersBean, TeacherAdapter.ViewHolder>() {
            @Override
            public void a(int position, CourseBean.TeachersBean teachersBean, int tag, TeacherAdapter.ViewHolder holder) {
                super.a(position, teachersBean, tag, holder);
                if (!UserSession.getInstance().requireLogin((Activity) CourseAdapter.this.a)) {
                    return;
                }
                Router.newIntent((Activity) CourseAdapter.this.a)
                        .to(LiveDetailsActivity.class)
                        .putString("id", courseBean.id + "")
                        .launch();
            }
        });

        holder.tv_size.setText(courseBean.viewTimes + "人已预约");

        // Status 1 is the only state that shows tv_btn_1 and the only one where tv_btn_2 depends
        // on SubscribeManager: a subscribed id gets the cancel style, any other id the reserve
        // style.
        if (courseBean.status == 1){
            if (SubscribeManager.getInstance().isSubscribed(courseBean.id)){
                holder.tv_btn_2.setText("取消预约");
                holder.tv_btn_2.setBackground(b(R.drawable.bg_btn_cancel));
                holder.tv_btn_2.setTextColor(Color.parseColor("#FF4181"));
            }else {
                holder.tv_btn_2.setText("立即预约");
                holder.tv_btn_2.setBackground(b(R.drawable.bg_btn_sub));
                holder.tv_btn_2.setTextColor(Color.parseColor("#ffffff"));
            }

            holder.tv_btn_1.setVisibility(View.VISIBLE);
        }else {
            holder.tv_btn_1.setVisibility(View.GONE);
        }


        // Statuses 2 to 4 each overwrite tv_btn_2's text, background and colour; only one of these
        // equality checks can match a given status.
        if (courseBean.status == 2){
            holder.tv_btn_2.setText("正在直播");
            holder.tv_btn_2.setBackground(b(R.drawable.bg_btn_living));
            holder.tv_btn_2.setTextColor(Color.parseColor("#1EC1AF"));
        }

        if (courseBean.status == 3){
            holder.tv_btn_2.setText("直播结束");
            holder.tv_btn_2.setBackground(b(R.drawable.bg_btn_end));
            holder.tv_btn_2.setTextColor(Color.parseColor("#5D6067"));
            // Within status 3, a backVideo above 0 replaces the ended style with the same replay
            // style as status 4.
            if(courseBean.backVideo > 0){
                holder.tv_btn_2.setText("观看回放");
                holder.tv_btn_2.setBackground(b(R.drawable.bg_btn_replay));
                holder.tv_btn_2.setTextColor(Color.parseColor("#333333"));
            }
        }
        if (courseBean.status == 4){
            holder.tv_btn_2.setText("观看回放");
            holder.tv_btn_2.setBackground(b(R.drawable.bg_btn_replay));
            holder.tv_btn_2.setTextColor(Color.parseColor("#333333"));
        }

        // Row taps go to the details regardless of status once requireLogin returns true.
        RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    if (!UserSession.getInstance().requireLogin((Activity) a)) {
                        return;
                    }
                    Router.newIntent((Activity) a)
                            .to(LiveDetailsActivity.class)
                            .putString("id", courseBean.id + "")
                            .launch();
                });

        // Status 1 toggles the reservation, any other status opens the details
        RxView.clicks(holder.tv_btn_2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    if (!UserSession.getInstance().requireLogin((Activity) a)) {
                        return;
                    }
                    if (courseBean.status == 1){
                        reserveLive(courseBean);
                    }else {
                        Router.newIntent((Activity) a)
                                .to(LiveDetailsActivity.class)
                                .putString("id", courseBean.id + "")
                                .launch();
                    }
                });


    }


    /**
     * Sends the course's liveId, liveTime, name and endTime to subscribeLive. On success it shows
     * a toast and reloads the subscription records so every row's button redraws.
     */
    public void reserveLive(CourseBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", bean.id);
        map.put("liveTime", bean.liveTime);//开始时间
        map.put("name", bean.name);
        map.put("endTime", bean.endTime);//结束时间
        // The map goes through e_2().r into the json string, which is wrapped with the
        // application/json;charset=UTF-8 type string to form the request body.
        String json = new e_2().r(map);
        d0 body = d0.d(x.e("application/json;charset=UTF-8"), json);
        ApiClient.getApiService()
                .subscribeLive(body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(LoadingTransformer.bindLoading((Activity) a))
                .subscribe(new ApiSubscriber<OKBaseResponse>() {
                    @Override
                    public void onNext(OKBaseResponse data) {
                        // The toast is chosen from the state before the records reload: if id 42
                        // is already in SubscribeManager the cancel message shows, otherwise the
                        // reserve one; the response itself is not read.
                        if (SubscribeManager.getInstance().isSubscribed(bean.id)) {
                            ToastUtil.showToast(CourseAdapter.this.a, "取消成功");
                        } else {
                            ToastUtil.showToast(CourseAdapter.this.a, "预约成功");
                        }
                        CourseAdapter.this.refreshWatchRecords();
                    }

                    // On failure nothing is updated, so the button keeps its current text.
                    @Override
                    protected void onFail(NetError exception) {

                    }
                });
    }

    /**
     * Fetches the reservation record, marks its liveId as subscribed, and rebinds all rows so the
     * buttons update.
     */
    public void refreshWatchRecords() {

        ApiClient.getApiService()
                .getSubscribeRecord()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<WatchRecordBean>>() {
                    @Override
                    public void onNext(OKBaseResponse<WatchRecordBean> data) {

                        // Any other code leaves SubscribeManager untouched and skips the rebind,
                        // so the buttons keep their old state.
                        if (data.code == 200) {
                            // saveSubscribeList receives result.liveId, and the full rebind then
                            // makes onBindViewHolder call isSubscribed again for every status 1
                            // row.
                            SubscribeManager.getInstance().saveSubscribeList(data.result.liveId);
                            CourseAdapter.this.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onFail(NetError exception) {

                    }
                });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cate)
        TextView tv_cate;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_data_time)
        TextView tv_data_time;
        @BindView(R.id.tv_btn_1)
        TextView tv_btn_1;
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
