// Stand-in for XDroidMvp's SimpleRecAdapter under its obfuscated name: inflates each item from the subclass's layout and hands it to the subclass's view holder.
package cn.droidlover.xdroidmvp.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class b_2<T, VH extends RecyclerView.ViewHolder> extends a_2<T, VH> {
    public b_2(Context context) {
        super(context);
    }

    /** The item layout. */
    public abstract int g();

    /** Makes the view holder of an inflated item. */
    public abstract VH h(View itemView);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return h(LayoutInflater.from(parent.getContext()).inflate(g(), parent, false));
    }
}
