// Stand-in for PickerView's OptionsPickerView under its obfuscated name: one wheel of the given items; submit reports its index.
package com.bigkoo.pickerview.f;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class b_2<T> extends BasePickerView {
    private final WheelView wheel;

    public b_2(PickerOptions options) {
        super(options);
        wheel = addWheel();
    }

    /** setPicker */
    public void z(List<T> items) {
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
    }

    @Override
    protected void onSubmit(View submit) {
        options.optionsSelectListener.a(wheel.getCurrentItem(), 0, 0, submit);
    }
}
