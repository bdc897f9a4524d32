// Stand-in for AndroidX RecyclerView: a LinearLayout that creates, binds and shows every item its adapter gives (no recycling), arranged by its layout manager.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    final List<View> items = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // This stub quietly takes over a manager already attached to another RecyclerView, whereas
        // AndroidX throws IllegalArgumentException.
        layoutManager.recyclerView = this;
        populate();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.attached.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.attached.add(this);
        populate();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    // Drops every item view, then makes one per adapter position and hands them all to the layout manager.
    @SuppressWarnings("unchecked")
    private void populate() {
        removeAllViews();
        items.clear();
        if (adapter == null || layoutManager == null) return;
        Adapter<ViewHolder> a = (Adapter<ViewHolder>) adapter;
        for (int i = 0; i < a.getItemCount(); i++) {
            ViewHolder holder = a.onCreateViewHolder(this, a.getItemViewType(i));
            a.onBindViewHolder(holder, i);
            items.add(holder.itemView);
        }
        layoutManager.layoutItems(this, items);
    }

    // Items are measured free in the scroll direction, so those past the visible area keep their size.
    @Override
    protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (getOrientation() == VERTICAL) super.measureChildWithMargins(child, widthSpec, widthUsed, free, 0);
        else super.measureChildWithMargins(child, free, 0, heightSpec, heightUsed);
    }

    // Scrolling stops at the ends of the laid-out items.
    @Override
    public void scrollTo(int x, int y) {
        // This stub scrolls to the clamped position, whereas AndroidX RecyclerView ignores
        // absolute scrollTo and only logs a warning.
        int right = 0, bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            right = Math.max(right, getChildAt(i).getRight());
            bottom = Math.max(bottom, getChildAt(i).getBottom());
        }
        super.scrollTo(Math.max(0, Math.min(x, right + getPaddingRight() - getWidth())),
                Math.max(0, Math.min(y, bottom + getPaddingBottom() - getHeight())));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : scrollListeners) listener.onScrolled(this, l - oldl, t - oldt);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            // This stub accepts a null itemView, whereas the AndroidX constructor throws
            // IllegalArgumentException.
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : attached) recyclerView.populate();
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public int getItemCount() {
            return recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        }

        // Hook: RecyclerView hands it every item view, in adapter order, to add to parent; this one stacks them (override to arrange otherwise).
        public void layoutItems(RecyclerView parent, List<View> items) {
            parent.setOrientation(VERTICAL);
            for (View item : items) parent.addView(item);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        /**
         * This stub never calls it, so listeners get no scroll-state changes, unlike AndroidX.
         */
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }
}
