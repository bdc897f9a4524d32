// Stand-in for PickerView's OnTimeSelectChangeListener under its obfuscated name: told the date each time a wheel moves.
package com.bigkoo.pickerview.d;

import java.util.Date;

public interface f_2 {
    void a(Date date);
}
