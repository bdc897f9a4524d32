/*
 * Bottom sheet that picks a count from fixed values 1–10, 15, 20, 25 and 30, with a second wheel
 * showing for each count the number of units divided by it, rounded up. The two wheels share one
 * index: moving either one moves the other and updates selectedIndex, and confirming hands the
 * count string at that index to OnSelectListener. Units come from the book passed in, or from
 * BookManager's current book when none is given.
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
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jakewharton.rxbinding3.view.RxView;
import com.qd.gre.R;
import com.qd.gre.manager.BookManager;
import com.qd.gre.model.BookBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CountPickerDialog extends Dialog {
    private View rootView;
    /**
     * Count to preselect; selectInitialIndex looks it up among the count labels, and a value not
     * in the list leaves selectedIndex at 0.
     */
    int initialCount = 1;
    /**
     * Shared position of both wheels, also the index onConfirm reads.
     */
    int selectedIndex = 0;
    private Context context;
    private OnSelectListener listener;
    WheelView countWheel;
    WheelView unitWheel;
    private BookBean book;

    public CountPickerDialog(Context context) {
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
     * book is assigned before initView because createUnitOptions, called from initView, reads it.
     */
    public CountPickerDialog(Context context, BookBean book) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.book = book;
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
     * For example initialCount 15 preselects index 10 on both wheels.
     */
    public CountPickerDialog(Context context, int initialCount) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.initialCount = initialCount;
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
     * Labels must stay parallel to the divisors in createUnitOptions; entry i here pairs with
     * entry i there.
     */
    private List<String> createCountOptions() {
        List<String> options = new ArrayList<>();

        options.add("1");
        options.add("2");
        options.add("3");
        options.add("4");
        options.add("5");
        options.add("6");
        options.add("7");
        options.add("8");
        options.add("9");
        options.add("10");
        options.add("15");
        options.add("20");
        options.add("25");
        options.add("30");

        return options;
    }

    private List<String> createUnitOptions() {
        int units = 0;
        // With no book given, units come from BookManager's book, which must then be available.
        if (book == null) {
            BookBean bookBean = BookManager.getInstance().getBook();
            units = bookBean.units;
        } else {
            units = book.units;
        }
        List<String> options = new ArrayList<>();

        // With units = 40, the list reads 40, 20, 14, 10, 8, 7, 6, 5, 5, 4, 3, 2, 2, 2.
        options.add(ceilDivide(units, 1) + "");
        options.add(ceilDivide(units, 2) + "");
        options.add(ceilDivide(units, 3) + "");
        options.add(ceilDivide(units, 4) + "");
        options.add(ceilDivide(units, 5) + "");
        options.add(ceilDivide(units, 6) + "");
        options.add(ceilDivide(units, 7) + "");
        options.add(ceilDivide(units, 8) + "");
        options.add(ceilDivide(units, 9) + "");
        options.add(ceilDivide(units, 10) + "");
        options.add(ceilDivide(units, 15) + "");
        options.add(ceilDivide(units, 20) + "");
        options.add(ceilDivide(units, 25) + "");
        options.add(ceilDivide(units, 30) + "");

        return options;
    }

    private void onConfirm(e.n event) {
        if (listener != null) {
            // The count list is rebuilt here and indexed with selectedIndex, so the value returned
            // is the label, such as "15", not the index.
            List<String> counts = createCountOptions();
            listener.onSelected(counts.get(selectedIndex));
        }
        dismiss();
    }

    private void initView() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_study_plan, null);

        // 控件
        countWheel = rootView.findViewById(R.id.wheelView1);
        unitWheel = rootView.findViewById(R.id.wheelView2);

        // 初始化数据
        countWheel.setTextColorCenter(Color.parseColor("#1EC1AF"));
        countWheel.setTextColorOut(Color.parseColor("#B5E8E3"));
        unitWheel.setTextColorCenter(Color.parseColor("#1EC1AF"));
        unitWheel.setTextColorOut(Color.parseColor("#B5E8E3"));
        countWheel.setDividerColor(Color.TRANSPARENT);
        countWheel.setCyclic(false);
        unitWheel.setCyclic(false);
        countWheel.setAdapter(new ArrayWheelAdapter<String>(createCountOptions()));
        unitWheel.setAdapter(new ArrayWheelAdapter<String>(createUnitOptions()));

        // Resolve the preset index before both wheels are positioned at it further down.
        selectInitialIndex();
        countWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Keep the unit wheel on the same position so its entry always describes the
                // chosen count.
                unitWheel.setCurrentItem(index);
                selectedIndex = index;
            }
        });
        unitWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                countWheel.setCurrentItem(index);
                selectedIndex = index;
            }
        });
        countWheel.setCurrentItem(selectedIndex);
        unitWheel.setCurrentItem(selectedIndex);

        // 控件事件
        TextView confirmButton = rootView.findViewById(R.id.tv_btn);
        RxView.clicks(confirmButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(event -> onConfirm(event));
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(rootView);
    }

    /**
     * Rounds x / y up when there is a remainder; for 40 and 3, 40 / 3 = 13 with remainder 1,
     * giving 14, while 30 and 15 give exactly 2. A zero divisor throws ArithmeticException before
     * dividing.
     */
    public int ceilDivide(int x, int y) {
        if (y == 0) {
            throw new ArithmeticException("Divisor cannot be zero");
        }
        int result = x / y;
        if (x % y != 0) {
            result++;
        }
        return result;
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void selectInitialIndex() {
        // Compares as strings, so initialCount 7 matches the label "7"; the list is rebuilt on
        // each pass and the last match wins.
        for (int i = 0; i < createCountOptions().size(); i++) {
            if (createCountOptions().get(i).equalsIgnoreCase(initialCount + "")) {
                selectedIndex = i;
            }
        }
    }

    public interface OnSelectListener {
        public void onSelected(String count);
    }
}
