// Stand-in for XDroidMvp's RecyclerAdapter under its obfuscated name: holds the item list and the item-click callback, under both its obfuscated and real member names.
package cn.droidlover.xdroidmvp.b;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the adapter's items in b, which setData empties and refills and addData extends, each then
 * notifying a full data change, and holds one item-click callback that all three setters store.
 */
public abstract class a_2<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context a;
    protected List<T> b = new ArrayList<>();
    private cn.droidlover.xrecyclerview.b_2<T, VH> callback;

    public a_2(Context context) {
        a = context;
    }

    @Override
    public int getItemCount() {
        return b.size();
    }

    /** The item-click callback, or null. */
    public cn.droidlover.xrecyclerview.b_2<T, VH> c() {
        return callback;
    }

    /** setData */
    public void d(List<T> data) {
        b.clear();
        if (data != null) {
            b.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void e(T[] data) {
        d(Arrays.asList(data));
    }

    /** addData */
    public void a(List<T> data) {
        if (data != null) {
            b.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** setRecItemClick */
    public void f(cn.droidlover.xrecyclerview.b_2<T, VH> listener) {
        callback = listener;
    }

    public Drawable b(int drawableResId) {
        return a.getDrawable(drawableResId);
    }

    public void setData(List<T> data) {
        d(data);
    }

    public void setData(T[] data) {
        e(data);
    }

    public void addData(List<T> data) {
        a(data);
    }

    public void setRecItemClick(RecyclerItemCallback<T, VH> listener) {
        f(listener);
    }

    public void setItemListener(cn.droidlover.xrecyclerview.b_2<T, VH> listener) {
        f(listener);
    }
}
