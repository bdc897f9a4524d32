/*
 * Callback that hands its implementer one untyped Object through onResult.
 */
package com.qd.gre.callback;

public interface ResultListener {
    void onResult(Object result);
}
