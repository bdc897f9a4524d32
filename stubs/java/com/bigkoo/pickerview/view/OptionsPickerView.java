// Stand-in for PickerView's OptionsPickerView: one wheel of the given items; submit reports its index.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = addWheel();
    }

    public void setPicker(List<T> items) {
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
    }

    @Override
    protected void onSubmit(View submit) {
        // One level only, unlike the library's three; later indexes are 0.
        options.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, submit);
    }
}
