// Stand-in for AndroidX GridLayoutManager: lays the items in stacked rows of spanCount equal cells.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    @Override
    public void layoutItems(RecyclerView parent, List<View> items) {
        parent.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < items.size(); i++) {
            if (i % spanCount == 0) {
                row = new LinearLayout(parent.getContext());
                row.setWeightSum(spanCount);
                parent.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Every item takes exactly one cell here, whereas the AndroidX class lets a
            // SpanSizeLookup give an item several spans.
            row.addView(items.get(i));
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) items.get(i).getLayoutParams();
            params.width = 0;
            params.weight = 1;
        }
    }
}
