// Stand-in for Banner's Banner view: shows one page of its adapter at a time, moves on a horizontal swipe and keeps its indicator in step (no auto-loop).
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final List<View> pages = new ArrayList<>();
    private RectangleIndicator indicator;
    private int current;
    private float downX;

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The owner's lifecycle would start and stop the auto-loop, which this banner does not run. */
    public Banner addBannerLifecycleObserver(LifecycleOwner owner) {
        return this;
    }

    @SuppressWarnings("unchecked")
    public Banner setAdapter(BannerAdapter<?, ?> bannerAdapter) {
        BannerAdapter<?, RecyclerView.ViewHolder> adapter = (BannerAdapter<?, RecyclerView.ViewHolder>) bannerAdapter;
        for (View page : pages) {
            removeView(page);
        }
        pages.clear();
        // Unlike the library's ViewPager2, all pages are built and bound at once and none are
        // recycled.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            pages.add(holder.itemView);
            addView(holder.itemView, i);
        }
        show(0);
        return this;
    }

    public Banner setIndicator(RectangleIndicator indicator) {
        removeView(this.indicator);
        this.indicator = indicator;
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        indicator.onPageChanged(pages.size(), current);
        return this;
    }

    private void show(int page) {
        current = page;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == page ? VISIBLE : GONE);
        }
        if (indicator != null) {
            indicator.onPageChanged(pages.size(), current);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !pages.isEmpty() && event.getX() != downX) {
            // A release left of the press shows the next page, right of it the previous, wrapping
            // (3 pages: 2 goes to 0); the library's ViewPager2 instead weighs drag distance and
            // fling speed.
            show(Math.floorMod(current + (event.getX() < downX ? 1 : -1), pages.size()));
        }
        return true;
    }
}
