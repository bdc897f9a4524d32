package com.qd.gre.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.a.a_2;

import java.util.List;

/**
 * Pager over a fixed list of prebuilt views. g adds the view to the container, and a removes it.
 * Each view is also its own page key.
 */
public class PagerViewsAdapter extends a_2 {

    private List<View> views;

    public PagerViewsAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int d() {
        return views.size();
    }

    @Override
    public Object g(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean h(View view, Object object) {
        return view == object;
    }


    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }
}
