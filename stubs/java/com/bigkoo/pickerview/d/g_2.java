// Stand-in for PickerView's OnTimeSelectListener under its obfuscated name: told the chosen date on submit.
package com.bigkoo.pickerview.d;

import android.view.View;

import java.util.Date;

public interface g_2 {
    void a(Date date, View v);
}
