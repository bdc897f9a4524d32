// Stand-in for Flexbox's FlexboxLayoutManager: lays the items left to right, starting a new row when the next one does not fit.
package com.google.android.flexbox;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * All items are added at once into one wrapping container, without the library's view recycling,
 * and only left-to-right rows are laid out, with none of its direction, justify or alignment
 * settings.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    public FlexboxLayoutManager(Context context) {
    }

    @Override
    public void layoutItems(RecyclerView parent, List<View> items) {
        parent.setOrientation(LinearLayout.VERTICAL);
        Rows rows = new Rows(parent.getContext());
        for (View item : items) {
            rows.addView(item);
        }
        parent.addView(rows, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Holds the items in wrapping rows. */
    private static class Rows extends ViewGroup {
        Rows(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            for (int i = 0; i < getChildCount(); i++) {
                measureChildWithMargins(getChildAt(i), widthSpec, 0, heightSpec, 0);
            }
            int width = MeasureSpec.getSize(widthSpec);
            setMeasuredDimension(width, arrange(width, false));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            arrange(r - l, true);
        }

        /** Places (or only counts) the items row by row and gives the height they take. */
        private int arrange(int width, boolean place) {
            int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                MarginLayoutParams p = (MarginLayoutParams) child.getLayoutParams();
                int w = p.leftMargin + child.getMeasuredWidth() + p.rightMargin;
                if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                    x = getPaddingLeft();
                    y += rowHeight;
                    rowHeight = 0;
                }
                if (place) {
                    child.layout(x + p.leftMargin, y + p.topMargin, x + p.leftMargin + child.getMeasuredWidth(),
                            y + p.topMargin + child.getMeasuredHeight());
                }
                x += w;
                rowHeight = Math.max(rowHeight, p.topMargin + child.getMeasuredHeight() + p.bottomMargin);
            }
            return y + rowHeight + getPaddingBottom();
        }

        @Override
        protected boolean checkLayoutParams(LayoutParams p) {
            return p instanceof MarginLayoutParams;
        }

        @Override
        protected LayoutParams generateLayoutParams(LayoutParams p) {
            return new MarginLayoutParams(p);
        }

        @Override
        protected LayoutParams generateDefaultLayoutParams() {
            return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
    }
}
