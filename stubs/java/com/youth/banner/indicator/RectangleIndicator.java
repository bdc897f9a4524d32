// Stand-in for Banner's RectangleIndicator: a row of small bars, the current page's one opaque.
package com.youth.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class RectangleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    private int count, current;

    public RectangleIndicator(Context context) {
        super(context);
        dp = context.getResources().getDisplayMetrics().density;
    }

    /** Called by the banner with its page count and the page shown. */
    public void onPageChanged(int count, int current) {
        this.count = count;
        this.current = current;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(Math.round(count * 14 * dp), Math.round(14 * dp));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : 0x88FFFFFF);
            canvas.drawRect((i * 14 + 2) * dp, 5 * dp, (i * 14 + 12) * dp, 8 * dp, paint);
        }
    }
}
