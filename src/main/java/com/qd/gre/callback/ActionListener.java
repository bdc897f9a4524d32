/*
 * Argument-free callback: implementers receive a single onComplete call.
 */
package com.qd.gre.callback;

public interface ActionListener {
    void onComplete();
}
