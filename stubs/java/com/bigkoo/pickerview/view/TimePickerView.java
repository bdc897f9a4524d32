// Stand-in for PickerView's TimePickerView: a wheel for each date and time field the type shows, starting at now; submit reports the date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /** The first and last value each wheel shows; months are shown from 1. */
    private static final int[] FIRST = {1900, 1, 1, 0, 0, 0}, LAST = {2100, 12, 31, 23, 59, 59};
    private final WheelView[] wheels = new WheelView[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar now = Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) {
                continue;
            }
            List<Integer> values = new ArrayList<>();
            for (int v = FIRST[i]; v <= LAST[i]; v++) {
                values.add(v);
            }
            wheels[i] = addWheel();
            wheels[i].setAdapter(new ArrayWheelAdapter<>(values));
            wheels[i].setCurrentItem(now.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0) - FIRST[i]);
            wheels[i].setOnItemSelectedListener((OnItemSelectedListener) index -> {
                if (options.timeSelectChangeListener != null) {
                    options.timeSelectChangeListener.onTimeSelectChanged(date());
                }
            });
        }
    }

    /** The wheels' date; a day past the month's end becomes its last day, fields without a wheel are 0 (1 January 1970). */
    private Date date() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                int value = FIRST[i] + wheels[i].getCurrentItem() - (FIELDS[i] == Calendar.MONTH ? 1 : 0);
                calendar.set(FIELDS[i], FIELDS[i] == Calendar.DAY_OF_MONTH ? Math.min(value, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) : value);
            }
        }
        return calendar.getTime();
    }

    @Override
    protected void onSubmit(View submit) {
        options.timeSelectListener.onTimeSelect(date(), submit);
    }
}
