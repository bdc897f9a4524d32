/*
 * Abstract RecyclerView scroll listener that calls onLoadMore once each time the last item becomes
 * fully visible in a list laid out by a LinearLayoutManager. Each scroll event first updates a
 * direction flag using a 20px threshold, then compares the last completely visible position with
 * the item count. lastLoadedCount keeps the count from the last trigger, so reaching the same
 * bottom again does not fire. reset clears it when a list starts over.
 */
package com.qd.gre.manager;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 功能：
 * <p>
 * 通用分页滚动监听器，自动感知 RecyclerView 滚动方向
 * 滚动到列表末尾时触发 onLoadMore()
 * <p>
 */
public abstract class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Distance added up in the direction the flag currently holds; it goes back to 0 whenever the
     * flag flips.
     */
    private int scrollDistance = 0;

    // 滚动方向标志：向下累计滚动超过 20px 后置为 false，向上累计超过 20px 后置为 true
    private boolean scrollingDown = true;

    private LinearLayoutManager layoutManager;

    private int itemCount;
    private int lastVisiblePosition;
    // 记录上次触发加载更多时的 itemCount，防止重复触发
    private int lastLoadedCount;

    /**
     * 滚动时判断是否触发加载更多
     *
     * @param recyclerView RecyclerView 实例
     * @param dx           水平滚动距离（像素）
     * @param dy           垂直滚动距离（像素），dy > 0 表示向下滚动
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // 累计滚动距离超过 20px（向下）或 -20px（向上）时切换滚动方向标志
        if (scrollDistance > 20 && scrollingDown) {
            scrollingDown = false;
            scrollDistance = 0;
        } else if (scrollDistance < -20 && !scrollingDown) {
            scrollingDown = true;
            scrollDistance = 0;
        }

        // 只有滚动方向与当前标志一致时才累加距离
        if (scrollingDown && dy > 0 || !scrollingDown && dy < 0) {
            scrollDistance += dy;
        }

        // Only the direction tracking runs for other layout managers; loading is never triggered
        // for them.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            Log.e("OnLoadMoreListener", "The OnLoadMoreListener only support LinearLayoutManager");
            return;
        }

        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        itemCount = layoutManager.getItemCount();
        lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();

        // itemCount 较上次未变化说明没有新数据，不重复触发
        if (lastLoadedCount == itemCount) return;

        // With 15 items, position 14 must be fully visible. lastLoadedCount then becomes 15, and
        // the next trigger needs the adapter to grow, for example to 30.
        if (lastVisiblePosition == itemCount - 1) {
            lastLoadedCount = itemCount;
            onLoadMore();
        }
    }

    /**
     * 列表从第一页重新开始时调用，使新列表到底时能再次加载
     */
    public void reset() {
        lastLoadedCount = 0;
    }

    /**
     * 当滚动到列表末尾时触发，调用方在此执行加载下一页数据逻辑
     */
    public abstract void onLoadMore();

}
