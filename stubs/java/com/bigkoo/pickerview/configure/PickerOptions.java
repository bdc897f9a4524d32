// Stand-in for PickerView's PickerOptions: what a builder collects for its picker (listeners, shown fields, colours, sizes, texts).
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class PickerOptions {
    public final Context context;
    public com.bigkoo.pickerview.d.e_2 optionsSelectListener;
    public com.bigkoo.pickerview.d.g_2 timeSelectListener;
    public com.bigkoo.pickerview.d.f_2 timeSelectChangeListener;
    public View.OnClickListener cancelListener;
    public boolean[] type = {true, true, true, false, false, false};
    public int submitColor = Color.BLUE, cancelColor = Color.BLUE, titleBackgroundColor = Color.LTGRAY;
    public int textColorCenter = Color.BLACK, textColorOut = Color.GRAY, textSize = 18;
    public String submitText = "确定";

    public PickerOptions(Context context) {
        this.context = context;
    }
}
