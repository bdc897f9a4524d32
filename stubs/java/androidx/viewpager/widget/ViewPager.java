// Stand-in for AndroidX ViewPager: a FrameLayout showing its adapter's current page; changing the page tells the listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private int current;
    private Object page;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null && page != null) this.adapter.destroyItem(this, current, page);
        this.adapter = adapter;
        current = 0;
        page = adapter.getCount() > 0 ? adapter.instantiateItem(this, 0) : null;
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        if (item == current) return;
        // Only the current page exists here, whereas the AndroidX pager by default also keeps one
        // page on each side instead of destroying it.
        if (page != null) adapter.destroyItem(this, current, page);
        current = item;
        page = adapter.instantiateItem(this, item);
        for (OnPageChangeListener listener : listeners) listener.onPageSelected(item);
    }

    public int getCurrentItem() {
        return current;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
