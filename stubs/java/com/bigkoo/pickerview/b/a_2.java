// Stand-in for PickerView's OptionsPickerBuilder under its obfuscated name: collects the options picker's listener, colours and texts.
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;

public class a_2 {
    private final PickerOptions options;

    public a_2(Context context, com.bigkoo.pickerview.d.e_2 listener) {
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    /** setTextColorCenter */
    public a_2 c(int color) {
        options.textColorCenter = color;
        return this;
    }

    /** setTextColorOut */
    public a_2 e(int color) {
        options.textColorOut = color;
        return this;
    }

    /** setTitleBgColor */
    public a_2 f(int color) {
        options.titleBackgroundColor = color;
        return this;
    }

    /** setContentTextSize */
    public a_2 b(int size) {
        options.textSize = size;
        return this;
    }

    /** setSubmitText */
    public a_2 d(String text) {
        options.submitText = text;
        return this;
    }

    /** build */
    public com.bigkoo.pickerview.f.b_2 a() {
        return new com.bigkoo.pickerview.f.b_2<>(options);
    }
}
