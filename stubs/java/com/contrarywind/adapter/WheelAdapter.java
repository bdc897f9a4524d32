// Stand-in for WheelView's WheelAdapter: the items a wheel offers.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
