/*
 * Bottom sheet for brush settings: a seconds value chosen on a 1–3 wheel and two on/off toggles,
 * each read through a_2 in initView and handed back to a_2 under the same key whenever it changes.
 * Every change also notifies BrushChangeListener if one is set, and a feedback row opens
 * FeedBackActivity through NavigationManager. All taps go through RxView with a one-second
 * throttleFirst, so a second tap inside that window is dropped.
 */
package com.qd.gre.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.c.a_2;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.manager.NavigationManager;
import com.qd.gre.ui.activity.FeedBackActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BrushSettingDialog extends Dialog {
    private View contentView;
    private Context context;
    private BrushChangeListener listener;
    /**
     * Mirror the selected state of the two toggle images; they are seeded in initView and flipped
     * in the toggle methods.
     */
    boolean muteAudio;
    boolean hideParaphrase;

    public BrushSettingDialog(Context context) {
        super(context, R.style.BottomDialog);
        this.context = context;
        initView();

        Window window = getWindow();
        window.setWindowAnimations(R.style.BottomDialogAnimStyle);
        WindowManager.LayoutParams windowLP = window.getAttributes();
        windowLP.gravity = Gravity.BOTTOM;
        windowLP.width = getWindow().getWindowManager().getDefaultDisplay().getWidth(); //宽全屏
        windowLP.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高使用默认
        window.setAttributes(windowLP);
    }

    /**
     * Wheel labels; position i stands for i + 1 seconds, which is why initView selects seconds - 1
     * and the wheel listener stores index + 1.
     */
    private List<String> createOptions() {
        List<String> options = new ArrayList<>();

        options.add("1");
        options.add("2");
        options.add("3");

        return options;
    }

    private void toggleMuteAudio(ImageView imageView, e.n event) {
        // Flip the field first, then show it on the image and pass it on under brush_setting_2,
        // the key initView reads it from.
        muteAudio = !muteAudio;
        imageView.setSelected(muteAudio);
        a_2.c(context).g("brush_setting_2", muteAudio);
        if (listener != null) {
            listener.onChanged();
        }
    }

    private void toggleHideParaphrase(ImageView imageView, e.n event) {
        hideParaphrase = !hideParaphrase;
        imageView.setSelected(hideParaphrase);
        a_2.c(context).g("brush_setting_3", hideParaphrase);
        if (listener != null) {
            listener.onChanged();
        }
    }

    private void openFeedback(e.n event) {
        NavigationManager.getInstance().openPage(context, FeedBackActivity.class);
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_brush_word_setting, null);
        // The seconds value must stay within 1–3 to match a wheel position; for example a stored 3
        // selects index 2.
        int seconds = a_2.c(context).d("brush_setting_1", 1);
        muteAudio = a_2.c(context).b("brush_setting_2", true);
        hideParaphrase = a_2.c(context).b("brush_setting_3", false);
        // 控件
        TextView secondsLabel = contentView.findViewById(R.id.tv_type_1);
        RelativeLayout feedBackLayout = contentView.findViewById(R.id.rl_feedback);
        ImageView muteToggle = contentView.findViewById(R.id.iv_select_2);
        ImageView hideParaphraseToggle = contentView.findViewById(R.id.iv_select_3);

        // 初始化数据
        secondsLabel.setText(seconds + "秒");
        muteToggle.setSelected(muteAudio);
        hideParaphraseToggle.setSelected(hideParaphrase);


        WheelView secondsWheel = contentView.findViewById(R.id.wheelView);
        secondsWheel.setTextColorCenter(Color.parseColor("#1EC1AF"));
        secondsWheel.setTextColorOut(Color.parseColor("#B5E8E3"));
        secondsWheel.setDividerColor(Color.TRANSPARENT);
        secondsWheel.setCyclic(false);
        secondsWheel.setAdapter(new ArrayWheelAdapter<>(createOptions()));
        secondsWheel.setCurrentItem(seconds - 1);
        secondsWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Index 0 maps to 1 second, so index 2 shows "3秒" and stores 3.
                secondsLabel.setText((index + 1) + "秒");
                a_2.c(context).h("brush_setting_1", index + 1);
                if (listener != null) {
                    listener.onChanged();
                }
            }
        });


        // 控件事件
        RxView.clicks(secondsLabel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> {
                    // Tapping the seconds label shows the wheel if it is gone and hides it
                    // otherwise, so the wheel is in view only on demand.
                    if (secondsWheel.getVisibility() == View.GONE) {
                        secondsWheel.setVisibility(View.VISIBLE);
                    } else {
                        secondsWheel.setVisibility(View.GONE);
                    }
                });
        RxView.clicks(muteToggle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> toggleMuteAudio(muteToggle, event));
        RxView.clicks(hideParaphraseToggle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> toggleHideParaphrase(hideParaphraseToggle, event));
        RxView.clicks(feedBackLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> openFeedback(event));


        // Clearing the window background lets only the inflated layout's drawing show; the
        // no-title request must come before setContentView.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);
    }

    public interface BrushChangeListener {
        void onChanged();
    }
}
