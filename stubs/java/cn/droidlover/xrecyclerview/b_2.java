// Stand-in for XRecyclerView's RecyclerItemCallback under its obfuscated name: the item-click callback adapters call; does nothing unless overridden.
package cn.droidlover.xrecyclerview;

public class b_2<T, F> {
    /** onItemClick */
    public void a(int position, T data, int tag, F holder) {
    }
}
