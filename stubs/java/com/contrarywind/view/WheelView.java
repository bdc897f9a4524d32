// Stand-in for WheelView: draws the items around the current one; a drag or a tap on a row moves to it and tells the listener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int colorCenter = Color.BLACK, colorOut = Color.GRAY, dividerColor = Color.LTGRAY;
    private boolean cyclic;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    private int current;
    private float downY, offset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setTextColorCenter(int color) {
        colorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        colorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    /** Item text size in sp; set by the pickers. */
    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        current = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Moves the wheel without telling the listener. */
    public void setCurrentItem(int index) {
        current = index;
        invalidate();
    }

    /** The index shown in the middle; read by the pickers. */
    public int getCurrentItem() {
        return current;
    }

    private float rowHeight() {
        return paint.getTextSize() * 2;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(Math.round(rowHeight() * 5), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f, row = rowHeight();
        for (int i = -3; i <= 3 && count() > 0; i++) {
            int index = cyclic ? Math.floorMod(current + i, count()) : current + i;
            if (index < 0 || index >= count()) {
                continue;
            }
            float y = middle + i * row + offset;
            Object item = adapter.getItem(index);
            paint.setColor(Math.abs(y - middle) < row / 2 ? colorCenter : colorOut);
            canvas.drawText(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item),
                    getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(dividerColor);
        canvas.drawLine(0, middle - row / 2, getWidth(), middle - row / 2, paint);
        canvas.drawLine(0, middle + row / 2, getWidth(), middle + row / 2, paint);
    }

    /** A drag moves by the rows dragged; a tap moves to the row tapped. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = event.getY() - downY;
                invalidate();
                return true;
            // A release jumps straight to the new row, without the library's fling momentum or
            // smooth-scroll animation.
            case MotionEvent.ACTION_UP:
                float moved = event.getY() - downY;
                offset = 0;
                select(current + Math.round(Math.abs(moved) < rowHeight() / 4 ? (event.getY() - getHeight() / 2f) / rowHeight() : -moved / rowHeight()));
                return true;
            default:
                offset = 0;
                invalidate();
                return true;
        }
    }

    private void select(int index) {
        if (count() == 0) {
            return;
        }
        current = cyclic ? Math.floorMod(index, count()) : Math.max(0, Math.min(count() - 1, index));
        invalidate();
        if (listener != null) {
            listener.onItemSelected(current);
        }
    }
}
