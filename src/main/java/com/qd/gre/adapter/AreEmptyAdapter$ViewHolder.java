/*
 * Row holder type for AreEmptyAdapter, created only through one protected no-argument constructor.
 */
package com.qd.gre.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class AreEmptyAdapter$ViewHolder extends RecyclerView.ViewHolder {

    protected AreEmptyAdapter$ViewHolder() {
        super(null);
    }
}
