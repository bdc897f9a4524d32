/*
 * Generic listener with a list callback, a no-argument call and a call for one item with its
 * position.
 */
package com.luck.picture.lib.y0;

import java.util.List;

public interface g_2<T> {
    /**
     * @param source 数据
     */
    void i(List<T> source);

    void e();

    void d(T item, int position);
}
