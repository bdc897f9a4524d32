// Stand-in for PickerView's TimePickerBuilder under its obfuscated name: collects the time picker's listeners, shown fields, colours and texts.
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.f.TimePickerView;

public class b_2 {
    private final PickerOptions options;

    public b_2(Context context, com.bigkoo.pickerview.d.g_2 listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    /** setTimeSelectChangeListener */
    public b_2 g(com.bigkoo.pickerview.d.f_2 listener) {
        options.timeSelectChangeListener = listener;
        return this;
    }

    /** setType: year, month, day, hours, minutes, seconds */
    public b_2 i(boolean[] type) {
        options.type = type;
        return this;
    }

    /** addOnCancelClickListener */
    public b_2 a(View.OnClickListener listener) {
        options.cancelListener = listener;
        return this;
    }

    /** setSubmitColor */
    public b_2 d(int color) {
        options.submitColor = color;
        return this;
    }

    /** setTitleBgColor */
    public b_2 h(int color) {
        options.titleBackgroundColor = color;
        return this;
    }

    /** setCancelColor */
    public b_2 f(int color) {
        options.cancelColor = color;
        return this;
    }

    /** setContentTextSize */
    public b_2 c(int size) {
        options.textSize = size;
        return this;
    }

    /** setSubmitText */
    public b_2 e(String text) {
        options.submitText = text;
        return this;
    }

    /** build */
    public TimePickerView b() {
        return new TimePickerView(options);
    }
}
