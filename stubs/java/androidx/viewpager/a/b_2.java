// Stand-in for AndroidX ViewPager under its obfuscated name: a FrameLayout showing its adapter's current page; changing the page tells the listeners.
package androidx.viewpager.a;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class b_2 extends FrameLayout {
    private a_2 adapter;
    private int current;
    private Object page;
    private final List<j> listeners = new ArrayList<>();

    public b_2(Context context) {
        super(context);
    }

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a_2 adapter) {
        if (this.adapter != null && page != null) this.adapter.a(this, current, page);
        this.adapter = adapter;
        current = 0;
        page = adapter.d() > 0 ? adapter.g(this, 0) : null;
    }

    public a_2 getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        if (item == current) return;
        if (page != null) adapter.a(this, current, page);
        current = item;
        page = adapter.g(this, item);
        for (j listener : listeners) listener.onPageSelected(item);
    }

    public int getCurrentItem() {
        return current;
    }

    /** addOnPageChangeListener */
    public void b(j listener) {
        listeners.add(listener);
    }

    /** OnPageChangeListener */
    public interface j {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
