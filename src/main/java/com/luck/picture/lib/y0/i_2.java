/*
 * Listener with a single no-argument callback, k.
 */
package com.luck.picture.lib.y0;

public interface i_2 {

    void k();

}
