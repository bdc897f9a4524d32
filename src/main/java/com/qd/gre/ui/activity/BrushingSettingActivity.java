/*
 * Settings screen for word brushing: it shows and edits a per-word seconds value of 1 to 3, a
 * mute-audio flag and a hide-paraphrase flag, stored under the keys "brush_setting_1",
 * "brush_setting_2" and "brush_setting_3" with defaults 1, true and false. onComplete loads the
 * three values into the fields and views. initListeners then wires the wheel and four throttled
 * click handlers. Each handler updates its view and passes the new value along with the same key,
 * so the key strings and defaults must stay the same in every method.
 */
package com.qd.gre.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;

import e.n;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BrushingSettingActivity extends BaseActivity {

    @BindView(R.id.tv_type_1)
    TextView tv_type_1;
    @BindView(R.id.iv_select_2)
    ImageView iv_select_2;
    @BindView(R.id.iv_select_3)
    ImageView iv_select_3;
    @BindView(R.id.wheelView)
    WheelView wheelView;
    @BindView(R.id.tv_btn_1)
    TextView tv_btn_1;
    /**
     * Seconds shown on tv_type_1; set only in onComplete and resetDefaults.
     */
    int seconds;
    /**
     * Mirrors the selected state of iv_select_2; toggleMuteAudio flips it and writes it back under
     * "brush_setting_2".
     */
    boolean muteAudio;
    boolean hideParaphrase;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brushing_settings;
    }

    @Override
    public void onComplete() {
        title = "刷词设置";
        // The defaults given here (1, true, false) must match the values written in resetDefaults.
        seconds = cn.droidlover.xdroidmvp.c.a_2.c(context).d("brush_setting_1",1);
        muteAudio = cn.droidlover.xdroidmvp.c.a_2.c(context).b("brush_setting_2",true);
        hideParaphrase = cn.droidlover.xdroidmvp.c.a_2.c(context).b("brush_setting_3",false);
        tv_type_1.setText(seconds + "秒");
        iv_select_2.setSelected(muteAudio);
        iv_select_3.setSelected(hideParaphrase);
        wheelView.setTextColorCenter(Color.parseColor("#1EC1AF"));
        wheelView.setTextColorOut(Color.parseColor("#B5E8E3"));
        wheelView.setDividerColor(Color.TRANSPARENT);
        //设置是否循环滚动
        wheelView.setCyclic(false);
        // The three items "1", "2" and "3" make wheel index 0..2 correspond to 1..3 seconds, which
        // the selection listener relies on.
        wheelView.setAdapter(new ArrayWheelAdapter<>(buildOptions()));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index is 0-based, so it is shifted by one; for example, index 2 shows "3秒"
                // and stores 3 under "brush_setting_1".
                tv_type_1.setText((index + 1) + "秒");
                cn.droidlover.xdroidmvp.c.a_2.c(context).h("brush_setting_1", index + 1);
            }
        });
        // throttleFirst lets the first click through and drops further clicks on the same view for
        // one second, so a quick double tap cannot toggle twice.
        RxView.clicks(tv_type_1).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::toggleWheel);
        RxView.clicks(iv_select_2).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::toggleMuteAudio);
        RxView.clicks(iv_select_3).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::toggleHideParaphrase);
        RxView.clicks(tv_btn_1).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::resetDefaults);
    }

    /**
     * Writes the three defaults, then reads them back by the same calls as onComplete, so the
     * fields and views show the stored values. It also gives the wheel a fresh adapter.
     */
    private void resetDefaults(n event) {
        cn.droidlover.xdroidmvp.c.a_2.c(context).h("brush_setting_1",1);
        cn.droidlover.xdroidmvp.c.a_2.c(context).g("brush_setting_2", true);
        cn.droidlover.xdroidmvp.c.a_2.c(context).g("brush_setting_3", false);
        seconds = cn.droidlover.xdroidmvp.c.a_2.c(context).d("brush_setting_1",1);
        muteAudio = cn.droidlover.xdroidmvp.c.a_2.c(context).b("brush_setting_2",true);
        hideParaphrase = cn.droidlover.xdroidmvp.c.a_2.c(context).b("brush_setting_3",false);
        tv_type_1.setText(seconds + "秒");
        iv_select_2.setSelected(muteAudio);
        iv_select_3.setSelected(hideParaphrase);
        wheelView.setTextColorCenter(Color.parseColor("#1EC1AF"));
        wheelView.setTextColorOut(Color.parseColor("#B5E8E3"));
        wheelView.setDividerColor(Color.TRANSPARENT);
        //设置是否循环滚动
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter<>(buildOptions()));
    }

    /**
     * Only GONE becomes VISIBLE; any other state, including INVISIBLE, becomes GONE.
     */
    private void toggleWheel(n event) {
        if (wheelView.getVisibility() == View.GONE) {
            wheelView.setVisibility(View.VISIBLE);
        } else {
            wheelView.setVisibility(View.GONE);
        }
    }

    private List<String> buildOptions() {
        List<String> options = new ArrayList<>();
        options.add("1");
        options.add("2");
        options.add("3");
        return options;
    }

    private void toggleMuteAudio(n event) {
        // The field is flipped first, so the icon and the stored value both receive the new value.
        muteAudio = !muteAudio;
        iv_select_2.setSelected(muteAudio);
        cn.droidlover.xdroidmvp.c.a_2.c(context).g("brush_setting_2", muteAudio);
    }

    private void toggleHideParaphrase(n event) {
        // Same order as toggleMuteAudio: flip the field, show it on the icon, then store it under
        // "brush_setting_3".
        hideParaphrase = !hideParaphrase;
        iv_select_3.setSelected(hideParaphrase);
        cn.droidlover.xdroidmvp.c.a_2.c(context).g("brush_setting_3", hideParaphrase);
    }
}
