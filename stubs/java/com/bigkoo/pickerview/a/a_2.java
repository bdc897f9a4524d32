// Stand-in for PickerView's ArrayWheelAdapter under its obfuscated name: the same adapter.
package com.bigkoo.pickerview.a;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.List;

public class a_2<T> extends ArrayWheelAdapter<T> {
    public a_2(List<T> items) {
        super(items);
    }
}
