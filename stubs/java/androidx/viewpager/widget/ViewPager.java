// Stand-in for AndroidX ViewPager under its real name: the obfuscated pager, with the listener type and adder under their real names.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.a.b_2;

public class ViewPager extends b_2 {
    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        b(listener);
    }

    public interface OnPageChangeListener extends b_2.j {
    }
}
