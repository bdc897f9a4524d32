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

/**
 * Bottom sheet for three brush settings; each change is written to storage at once and reported to
 * the listener when one is set.
 */
public class BrushSettingDialog extends Dialog {
    private View contentView;
    private Context context;
    private BrushChangeListener listener;
    boolean brushEnabled2;
    boolean brushEnabled3;

    public BrushSettingDialog(Context context) {
        super(context, R.style.BottomDialog);
        this.context = context;
        // initView requests the no-title feature, so it must run before any content is set; window
        // attributes are applied afterwards.
        initView();

        Window window = getWindow();
        window.setWindowAnimations(R.style.BottomDialogAnimStyle);
        WindowManager.LayoutParams windowLP = window.getAttributes();
        windowLP.gravity = Gravity.BOTTOM;
        // Full display width; with BOTTOM gravity the sheet spans the bottom edge.
        windowLP.width = getWindow().getWindowManager().getDefaultDisplay().getWidth(); //宽全屏
        windowLP.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高使用默认
        window.setAttributes(windowLP);
    }

    /**
     * The wheel index maps to the stored value as index + 1, so these labels must stay "1" to "3"
     * in order.
     */
    private List<String> createOptions() {
        List<String> options = new ArrayList<>();

        options.add("1");
        options.add("2");
        options.add("3");

        return options;
    }

    private void toggleSetting2(ImageView imageView, e.n event) {
        // Flip the field first, then mirror it into the view and storage so all three agree.
        brushEnabled2 = !brushEnabled2;
        imageView.setSelected(brushEnabled2);
        a_2.c(context).g("brush_setting_2", brushEnabled2);
        if (listener != null) {
            listener.onChanged();
        }
    }

    private void toggleSetting3(ImageView imageView, e.n event) {
        brushEnabled3 = !brushEnabled3;
        imageView.setSelected(brushEnabled3);
        a_2.c(context).g("brush_setting_3", brushEnabled3);
        if (listener != null) {
            listener.onChanged();
        }
    }

    private void openFeedback(e.n event) {
        NavigationManager.getInstance().openPage(context, FeedBackActivity.class);
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_brush_word_setting, null);
        // Defaults when nothing is stored yet: setting 1 is 1, setting 2 is on, setting 3 is off.
        // The toggles write back to the same keys.
        int brush1 = a_2.c(context).d("brush_setting_1", 1);
        brushEnabled2 = a_2.c(context).b("brush_setting_2", true);
        brushEnabled3 = a_2.c(context).b("brush_setting_3", false);
        // 控件
        TextView property1 = contentView.findViewById(R.id.tv_type_1);
        RelativeLayout feedBackLayout = contentView.findViewById(R.id.rl_feedback);
        ImageView property2 = contentView.findViewById(R.id.iv_select_2);
        ImageView property3 = contentView.findViewById(R.id.iv_select_3);

        // 初始化数据
        property1.setText(brush1 + "秒");
        property2.setSelected(brushEnabled2);
        property3.setSelected(brushEnabled3);


        WheelView wheelView1 = contentView.findViewById(R.id.wheelView);
        wheelView1.setTextColorCenter(Color.parseColor("#1EC1AF"));
        wheelView1.setTextColorOut(Color.parseColor("#B5E8E3"));
        wheelView1.setDividerColor(Color.TRANSPARENT);
        wheelView1.setCyclic(false);
        wheelView1.setAdapter(new ArrayWheelAdapter<>(createOptions()));
        wheelView1.setCurrentItem(brush1 - 1);
        wheelView1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Index is zero-based: index 0 shows and stores 1, and index 2 stores 3.
                property1.setText((index + 1) + "秒");
                a_2.c(context).h("brush_setting_1", index + 1);
                if (listener != null) {
                    listener.onChanged();
                }
            }
        });


        // 控件事件
        RxView.clicks(property1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> {
                    // Tapping the label shows or hides the wheel, starting from the visibility set
                    // in the layout.
                    if (wheelView1.getVisibility() == View.GONE) {
                        wheelView1.setVisibility(View.VISIBLE);
                    } else {
                        wheelView1.setVisibility(View.GONE);
                    }
                });
        RxView.clicks(property2)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> toggleSetting2(property2, event));
        RxView.clicks(property3)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> toggleSetting3(property3, event));
        RxView.clicks(feedBackLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> openFeedback(event));


        // Same order rule as above: the feature request must come before setContentView.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);
    }

    public interface BrushChangeListener {
        void onChanged();
    }
}
