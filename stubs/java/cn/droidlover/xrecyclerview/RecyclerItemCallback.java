// Stand-in for XRecyclerView's RecyclerItemCallback under its real name: the same callback, with clicks passed on to onItemClick.
package cn.droidlover.xrecyclerview;

public class RecyclerItemCallback<T, F> extends b_2<T, F> {
    public void onItemClick(int position, T data, int tag, F holder) {
    }

    @Override
    public void a(int position, T data, int tag, F holder) {
        onItemClick(position, data, tag, holder);
    }
}
