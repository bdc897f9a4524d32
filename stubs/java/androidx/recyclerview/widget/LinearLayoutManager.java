// Stand-in for AndroidX LinearLayoutManager: lays the items in one column or one row and finds the last item shown whole.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import java.util.List;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public void setOrientation(int orientation) {
        // This stub keeps any value, whereas the AndroidX class throws IllegalArgumentException
        // for anything but HORIZONTAL or VERTICAL.
        this.orientation = orientation;
    }

    @Override
    public void layoutItems(RecyclerView parent, List<View> items) {
        super.layoutItems(parent, items);
        parent.setOrientation(orientation);
    }

    public int findLastCompletelyVisibleItemPosition() {
        RecyclerView rv = recyclerView;
        Rect visible = new Rect(rv.getScrollX() + rv.getPaddingLeft(), rv.getScrollY() + rv.getPaddingTop(),
                rv.getScrollX() + rv.getWidth() - rv.getPaddingRight(), rv.getScrollY() + rv.getHeight() - rv.getPaddingBottom());
        for (int i = rv.items.size() - 1; i >= 0; i--) {
            View item = rv.items.get(i);
            Rect bounds = new Rect(0, 0, item.getWidth(), item.getHeight());
            rv.offsetDescendantRectToMyCoords(item, bounds);
            if (visible.contains(bounds)) return i;
        }
        return -1;
    }
}
