// Stand-in for RxBinding's RxView under its real name: the same click streams.
package com.jakewharton.rxbinding3.view;

import android.view.View;

public class RxView extends c.e.a.b.a_2 {
    public static Clicks clicks(View view) {
        return a(view);
    }
}
