// Stand-in for PickerView's PickerOptions: what a builder collects for its picker (listeners, shown fields, colours, sizes, texts).
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;
    public boolean[] type = {true, true, true, false, false, false};
    public int submitColor = Color.BLUE, cancelColor = Color.BLUE, titleBackgroundColor = Color.LTGRAY;
    public int textColorCenter = Color.BLACK, textColorOut = Color.GRAY, textSize = 18;
    public String submitText = "确定";

    public PickerOptions(Context context) {
        this.context = context;
    }
}
