/*
 * Monthly calendar of clock-in records for the current book. loadMonth fills the shared days list
 * with whole weeks: trailing days of the previous month, this month's days with today marked, and
 * leading days of the next month. It passes that list to calendarAdapter and then requests the
 * month's records. The reply marks matching cells as type 3 with a record id, and tapping such a
 * cell fetches that day's detail into ll_1. There the two tabs switch the word list between
 * studied and reviewed words. The year and month fields are shared by the month-step handlers and
 * loadMonth.
 */
package com.qd.gre.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.droidlover.xrecyclerview.b_2;

import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.adapter.CalendarAdapter;
import com.qd.gre.adapter.CalendarTitleAdapter;
import com.qd.gre.adapter.ValueString1Adapter;
import com.qd.gre.adapter.WordAdapter;
import com.qd.gre.html.AppUtils;
import com.qd.gre.manager.BookManager;
import com.qd.gre.manager.UserSession;
import com.qd.gre.model.CalenderBean;
import com.qd.gre.model.CalenderDetailsBean;
import com.qd.gre.model.ClockInDetailBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.network.ApiClient;

import e.n;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CalendarActivity extends BaseActivity {

    @BindView(R.id.recycler_calender)
    RecyclerView recycler_calender;
    @BindView(R.id.recycler_title)
    RecyclerView recycler_title;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rv_tab)
    RecyclerView rv_tab;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.iv_add)
    ImageView iv_add;
    @BindView(R.id.iv_remove)
    ImageView iv_remove;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.tv_clock)
    TextView tv_clock;
    private CalendarTitleAdapter titleAdapter;
    private CalendarAdapter calendarAdapter;
    WordAdapter wordAdapter;
    ValueString1Adapter tabAdapter;
    ClockInDetailBean clockInDetail;

    /**
     * month is 1-based (1..12), unlike Calendar.MONTH; onPrevMonth and showNextMonth keep it in
     * that range and carry into year.
     */
    int year, month, day;
    /**
     * Reused across months: loadMonth clears and refills it, and the records reply changes its
     * cells in place.
     */
    private List<CalenderBean> days = new ArrayList<>();

    //返回指定日期是星期几，周日为0，周六为6
    private int getWeekIndex(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 matches the SUN..SAT
        // column order set in setupTitles.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private void setupTabs() {
        rv_tab.setLayoutManager(new GridLayoutManager(context, 2));
        tabAdapter = new ValueString1Adapter(context);
        rv_tab.setAdapter(tabAdapter);
        // The order matters: the tab callback treats position 0 as the study list and any other
        // position as the review list.
        tabAdapter.e(new String[]{"已学习", "已复习"});
        tabAdapter.selectedValue = "已学习";
        tabAdapter.f(new b_2<String, ValueString1Adapter.ViewHolder>() {

            @Override
            public void a(int position, String data, int action, ValueString1Adapter.ViewHolder holder) {
                super.a(position, data, action, holder);
                if (position == 0) {
                    wordAdapter.d(clockInDetail.study);
                } else {
                    wordAdapter.d(clockInDetail.review);
                }
            }
        });
    }

    private void setupTitles() {
        // Seven columns, so each row of the grid is one week, matching the seven-column calendar
        // grid.
        recycler_title.setLayoutManager(new GridLayoutManager(context, 7));
        titleAdapter = new CalendarTitleAdapter(context);
        recycler_title.setAdapter(titleAdapter);
        titleAdapter.d(AppUtils.splitToList("SUN,MON,TUE,WED,THU,FRI,SAT"));
    }

    private void onPrevMonth(n event) {
        // Wraps below January; for example, month 1 of 2024 becomes month 12 of 2023.
        month--;
        if (month == 0) {
            month = 12;
            year--;
        }
        loadMonth(year, month);
        tv_data.setText(year + "年" + month + "月");
    }

    private void showNextMonth(n event) {
        // Wraps past December; for example, month 12 of 2024 becomes month 1 of 2025.
        month++;
        if (month > 12) {
            month = 1;
            year++;
        }
        loadMonth(year, month);
        tv_data.setText(year + "年" + month + "月");
    }

    //获取指定年月上一个月的天数，如2019.5就返回30,2019.2就返回31
    //入参 year 年（2019）， month月（2月就输入2）
    public int getPrevMonthDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        // Calendar months are 0-based, hence month - 1; starting from day 1 keeps the one-month
        // step inside the previous month. For example, (2019, 3) moves to February 2019 and
        // returns 28.
        c.set(year, month - 1, 1);
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getActualMaximum(Calendar.DATE);
    }

    //判断是否是今天
    public boolean isToday(int y, int month, int day) {
        //1.获取当前日期
        Date date = Calendar.getInstance().getTime();
        //2.创建时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //3.将入参的年月日格式化成时间
        Date params = cn.droidlover.xdroidmvp.f.a_2.a(y + "-" + month + "-" + day);
        //4.将入参和当前时间转成同一种格式进行比较，如果是format,true,不是format,false
        return sdf.format(params).equalsIgnoreCase(sdf.format(date));

    }

    //加载某年某月
    public void loadMonth(int year, int month) {
        //获取指定年月的第一天是星期几
        int weekIndex = getWeekIndex(cn.droidlover.xdroidmvp.f.a_2.a(year + "-" + month + "-01"));
        //获取指定年月上一个月的天数，如2019.5就返回30,2019.2就返回31
        int prevDays = getPrevMonthDays(year, month);
        //获取指定月的天数
        int days_count = getDaysInMonth(year, month);

        // Cleared first because the same list is reused for every month.
        days.clear();
        //循环上月添加天数
        for (int i = 1; i <= weekIndex; i++) {
            // Adds weekIndex cells counting up to the previous month's last day; for example,
            // weekIndex 3 and a 30-day previous month give days 28, 29 and 30, marked type 1.
            days.add(new CalenderBean(year, month - 1, prevDays - weekIndex + i, 1));
        }
        //循环本月
        for (int i = 1; i <= days_count; i++) {
            // Each day of the month is compared with today's date as a yyyy-MM-dd string, so the
            // time of day plays no part; today gets type 2 and other days type 0.
            if (isToday(year, month, i)) {
                //标记今天
                days.add(new CalenderBean(year, month, i, 2));
            } else {
                days.add(new CalenderBean(year, month, i, 0));
            }
        }
        // Fills the last row to seven cells; for example, 31 days starting at weekIndex 3 gives 34
        // % 7 = 6, so one next-month cell is added (35 cells, five rows). A result of 0 means the
        // row is already full.
        int nextIndex = (days_count + weekIndex) % 7;
        if (nextIndex != 0) {
            //循环下月添加天数
            for (int i = 1; i <= 7 - nextIndex; i++) {
                days.add(new CalenderBean(year, month + 1, i, 1));
            }
        }
        calendarAdapter.d(days);
        // Zero-padded year-month for the request; for example, March 2024 becomes "2024-03".
        String date = year + "-" + (month < 10 ? ("0" + month) : month);
        // The cells are handed over first; the records reply arrives later, marks matching cells
        // type 3 and passes the list to the adapter again.
        loadCalendarDetails(date);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    public void onComplete() {
        setupTitles();
        tv_clock.setText("累计打卡：" + UserSession.getInstance().getUser().clockInDays + "天");

        recycler_calender.setLayoutManager(new GridLayoutManager(context, 7));
        calendarAdapter = new CalendarAdapter(context);
        recycler_calender.setAdapter(calendarAdapter);
        calendarAdapter.f(new b_2<CalenderBean, CalendarAdapter.ViewHolder>() {

            @Override
            public void a(int position, CalenderBean data, int action, CalendarAdapter.ViewHolder holder) {
                super.a(position, data, action, holder);
                // Only cells marked type 3 by the records reply carry a record id; tapping any
                // other cell hides the detail panel.
                if (data.type == 3) {
                    loadClockInDetail(data.id);
                } else {
                    ll_1.setVisibility(View.GONE);
                }
            }
        });
        year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added to match the 1-based month used throughout this
        // class.
        month = 1 + Calendar.getInstance().get(Calendar.MONTH);
        day = Calendar.getInstance().get(Calendar.DATE);
        // calendarAdapter is created above because loadMonth passes the day list to it straight
        // away.
        loadMonth(year, month);
        tv_data.setText(year + "年" + month + "月");
        setupTabs();
        wordAdapter = new WordAdapter(context);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(wordAdapter);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // iv_add steps forward a month and iv_remove steps back, each throttled to one click per
        // second.
        RxView.clicks(iv_add).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::showNextMonth);
        RxView.clicks(iv_remove).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onPrevMonth);
    }

    //获取某一天的打卡详情
    public void loadClockInDetail(int id) {
        // On code 200 it shows the panel, stores the detail, resets the tab selection to the study
        // tab and lists the studied words. Any other code or a failure leaves the screen
        // unchanged.
        ApiClient.getApiService().getClockInDetail(id)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<ClockInDetailBean>>() {
                    @Override
                    public void onNext(OKBaseResponse<ClockInDetailBean> bo) {
                        if (bo.code == 200) {
                            ll_1.setVisibility(View.VISIBLE);
                            clockInDetail = bo.result;
                            tabAdapter.selectedValue = "已学习";
                            tabAdapter.notifyDataSetChanged();
                            wordAdapter.d(clockInDetail.study);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }

    //加载日历详情数据
    public void loadCalendarDetails(String completeTime) {
        // Asks for the records of the user's current book in one "yyyy-MM" month.
        ApiClient.getApiService().getClockInRecords(BookManager.getInstance().getUserBook().id, completeTime)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<OKBaseResponse<List<CalenderDetailsBean>>>() {
                    @Override
                    public void onNext(OKBaseResponse<List<CalenderDetailsBean>> bo) {
                        if (bo.code == 200) {
                            // Every cell is compared with every record. A cell's date is built
                            // zero-padded, for example 2024, 3, 5 becomes "2024-03-05", and must
                            // equal completeTime to be marked.
                            for (CalenderBean calenderBean : days) {
                                for (CalenderDetailsBean details : bo.result) {
                                    String yyyy_MM_dd = calenderBean.year + "-" + (calenderBean.month < 10 ? "0" + calenderBean.month : calenderBean.month) + "-" + (calenderBean.day < 10 ? "0" + calenderBean.day : calenderBean.day);
                                    if (yyyy_MM_dd.equalsIgnoreCase(details.completeTime)) {
                                        calenderBean.type = 3;
                                        calenderBean.id = details.id;
                                        // A cell already flagged as selected gets its detail
                                        // reloaded, so the open panel follows the new record id.
                                        if (calenderBean.isSelected) {
                                            loadClockInDetail(calenderBean.id);
                                        }
                                    }
                                }
                            }
                            // The list is handed to the adapter again after all matches are
                            // marked, so the type 3 cells are refreshed.
                            calendarAdapter.d(days);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {

                    }
                });
    }


    //获取指定年月的天数，如2019.5就返回31,2019.2就返回28
    //入参 year 年（2019）， month月（2月就输入2）
    public int getDaysInMonth(int year, int month) {
        // month - 1 converts to Calendar's 0-based month; getActualMaximum accounts for leap
        // years, so (2020, 2) returns 29.
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DATE);
    }


}
