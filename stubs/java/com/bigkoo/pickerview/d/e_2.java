// Stand-in for PickerView's OnOptionsSelectListener under its obfuscated name: told the chosen option indexes on submit.
package com.bigkoo.pickerview.d;

import android.view.View;

public interface e_2 {
    void a(int options1, int options2, int options3, View v);
}
